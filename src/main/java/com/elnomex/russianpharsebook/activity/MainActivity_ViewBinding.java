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

import e.b.b_2;
import e.b.c_2;

/**
 * Fills the same fields MainActivity marks with BindView from the given root view. pager and
 * indicatorMain are assigned again here after the earlier findViewById lookups.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * target is final so the anonymous listeners below can capture it.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        View view;
        target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.categoryRecyclerView = c_2.c(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
        target.edtSearch = c_2.c(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.searchRecyclerView = c_2.c(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
        target.relativeSearch = c_2.c(source, R.id.relativeSearch, "field 'relativeSearch'", RelativeLayout.class);
        target.navView = c_2.c(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = c_2.c(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.ivNewAnimation = c_2.c(source, R.id.ivNewAnimation, "field 'ivNewAnimation'", ImageView.class);
        target.ivNewAnimation1 = c_2.c(source, R.id.ivNewAnimation1, "field 'ivNewAnimation1'", ImageView.class);
        target.pager = c_2.c(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.indicatorMain =  c_2.c(source, R.id.indicatorMain, "field 'indicatorMain'", TabLayout.class);
        // Both tiles route to the single onClick, which tells them apart by view id.
        view = c_2.b(source, R.id.linearNewFeature1, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view = c_2.b(source, R.id.linearNewFeature2, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }
}
