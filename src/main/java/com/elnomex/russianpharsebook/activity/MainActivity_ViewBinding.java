/*
 * Binds MainActivity's view fields and two click handlers from a root view, and clears the fields
 * again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws when a view is missing or has another type, so the layout must contain every listed id.
 * linearNewFeature1 and linearNewFeature2 both forward to MainActivity.onClick, which tells them
 * apart by view id.
 */
package com.elnomex.russianpharsebook.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.learningapps.learn.indonesianlanguage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared; it is nulled there, so unbind should run at
     * most once.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        View view;
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
        target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relativeSearch, "field 'relativeSearch'", RelativeLayout.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.ivNewAnimation = Utils.findRequiredViewAsType(source, R.id.ivNewAnimation, "field 'ivNewAnimation'", ImageView.class);
        target.ivNewAnimation1 = Utils.findRequiredViewAsType(source, R.id.ivNewAnimation1, "field 'ivNewAnimation1'", ImageView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.indicatorMain = Utils.findRequiredViewAsType(source, R.id.indicatorMain, "field 'indicatorMain'", TabLayout.class);
        // The description string names the member in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.linearNewFeature1, "method 'onClick'");
        // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
        // quick double tap opens DetailActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearNewFeature2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the view fields are cleared; the click listeners set in the constructor stay
        // attached to their views.
        target.toolbar = null;
        target.categoryRecyclerView = null;
        target.edtSearch = null;
        target.searchRecyclerView = null;
        target.relativeSearch = null;
        target.navView = null;
        target.drawerLayout = null;
        target.ivNewAnimation = null;
        target.ivNewAnimation1 = null;
        target.pager = null;
        target.indicatorMain = null;
        target = null;
    }
}
