/*
 * Drives MainActivity's grid, search, drawer and exit dialog through clicks and asserts on its
 * public views and lists. Each test gets a freshly set-up activity from the field initialiser. The
 * static shown helper is shared with DetailActivityTest: it forces a layout so that RecyclerView
 * children exist, then reads one TextView from each.
 */
package com.elnomex.russianpharsebook.activity;

import static org.junit.Assert.*;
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
    /**
     * JUnit makes a new test instance for each method, so every test starts from a new activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Lays the list out and returns the given text of each row. */
    static List<String> shown(ViewGroup list, int textId) {
        // An exact 720 by 2000 pixel size lays out enough rows for the short test lists. Rows past
        // that height would not be created, and so would not be read.
        list.measure(View.MeasureSpec.EXACTLY | 720, View.MeasureSpec.EXACTLY | 2000);
        list.layout(0, 0, 720, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Clicks every ImageButton child of the toolbar, which is how the toolbar's navigation icon is
     * reached.
     */
    private void tapNavigationIcon() {
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides only while it is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        // Sixty frames 16 ms apart give 960 ms of drawn animation time.
        for (int frame = 0; frame < 60; frame++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void gridListsTheRegularCategories() {
        // Only regular categories appear in the grid. Special ones such as Angry Words are opened
        // from the feature tiles.
        assertEquals(List.of("Greetings", "Numbers", "Food", "Travel"), shown(activity.categoryRecyclerView, R.id.tvCategory));
    }

    @Test
    public void searchFiltersPhrasesAndBackReturnsToTheGrid() {
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        assertEquals(View.VISIBLE, activity.relativeSearch.getVisibility());
        // An empty query shows all 12 phrases of the test data.
        assertEquals(12, activity.searchRecyclerView.getAdapter().getItemCount());
        // Uppercase KASIH still matches, because the watcher lowercases both sides.
        activity.edtSearch.setText("KASIH");
        assertEquals(List.of("Terima kasih"), shown(activity.searchRecyclerView, R.id.tvPhrase));
        // station matches through the translation, not the phrase.
        activity.edtSearch.setText("station");
        assertEquals(List.of("Di mana stasiun?"), shown(activity.searchRecyclerView, R.id.tvPhrase));
        // A result row's star stars that result, not the phrase at its place in the full list.
        activity.searchRecyclerView.getChildAt(0).findViewById(R.id.tvStar).performClick();
        assertEquals("Di mana stasiun?", activity.favoritesStore.getFavorites().get(0).phrase);
        // Index 0 is the only search result, and toggling it again unstars it and leaves the store
        // empty.
        activity.onItemClick(0, true, true);

        // In search mode, the navigation icon is expected to clear the query and bring the grid
        // back.
        tapNavigationIcon();
        assertEquals("", activity.edtSearch.getText().toString());
        assertEquals(View.VISIBLE, activity.categoryRecyclerView.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        activity.edtSearch.setText("xyz");
        assertEquals(0, activity.searchRecyclerView.getAdapter().getItemCount());
        // In search mode, back is expected to leave the search rather than open the exit dialog.
        activity.onBackPressed();
        assertEquals("", activity.edtSearch.getText().toString());
        assertEquals(View.GONE, activity.searchRecyclerView.getVisibility());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuIconOpensAndClosesTheDrawer() {
        // Outside search, the same icon toggles the drawer.
        tapNavigationIcon();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        tapNavigationIcon();
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void exitDialogStaysOnNoAndLeavesOnYes() {
        // Back on the grid opens the exit dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the button's posted work run before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
