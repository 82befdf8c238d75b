package com.elnomex.russianpharsebook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.learningapps.learn.indonesianlanguage.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** The texts that a list's rows show, laid out on a phone-sized screen. */
    static List<String> shown(ViewGroup list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private void clickNavigationIcon() {
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides only while it is drawn.
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void gridListsTheRegularCategories() {
        assertEquals(List.of("Greetings", "Numbers", "Food", "Travel", "Shopping"),
                shown(activity.categoryRecyclerView, R.id.tvCategory));
    }

    @Test
    public void searchFiltersPhrasesAndBackReturnsToTheGrid() {
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        assertEquals(View.VISIBLE, activity.relativeSearch.getVisibility());
        assertEquals(14, activity.searchRecyclerView.getAdapter().getItemCount());

        activity.edtSearch.setText("KASIH");
        assertEquals(List.of("Terima kasih"), shown(activity.searchRecyclerView, R.id.tvPhrase));
        activity.edtSearch.setText("much");
        assertEquals(List.of("Berapa harganya?"), shown(activity.searchRecyclerView, R.id.tvPhrase));
        // The star of a result row stars that result, not the phrase at its place in the full list.
        activity.searchRecyclerView.getChildAt(0).findViewById(R.id.tvStar).performClick();
        assertEquals("Berapa harganya?", activity.favoritesStore.getFavorites().get(0).phrase);
        activity.onItemClick(0, true, true);
        assertTrue(activity.favoritesStore.getFavorites().isEmpty());
        activity.edtSearch.setText("xyz");
        assertEquals(0, activity.searchRecyclerView.getAdapter().getItemCount());

        clickNavigationIcon();
        assertEquals("", activity.edtSearch.getText().toString());
        assertEquals(View.GONE, activity.relativeSearch.getVisibility());
        assertEquals(View.VISIBLE, activity.categoryRecyclerView.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.menu_search);
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.categoryRecyclerView.getVisibility());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuIconOpensAndClosesTheDrawer() {
        clickNavigationIcon();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        clickNavigationIcon();
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void exitDialogLeavesOnYesAndStaysOnNo() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
