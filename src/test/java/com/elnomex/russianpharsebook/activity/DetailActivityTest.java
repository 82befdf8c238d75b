/*
 * Checks DetailActivity by starting it the way MainActivity does. Each test clicks a view on a
 * set-up MainActivity, takes the intent that click started and builds a DetailActivity from it.
 * The shown helper from MainActivityTest lays a list out and reads one text per row. The tests
 * cover which phrases a tile opens, row taps that play and stop sound, and stars that carry over
 * to MainActivity through the shared FavoritesStore.
 */
package com.elnomex.russianpharsebook.activity;

import static com.elnomex.russianpharsebook.activity.MainActivityTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.learningapps.learn.indonesianlanguage.R;

import app.phrasebook.common.util.JsonUtils;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * One MainActivity per test, kept in its controller so a test can pause and resume it.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();
    private DetailActivity detail;

    /** Opens the DetailActivity that a tap on the view starts and returns its list. */
    private ViewGroup open(int viewId, int index) {
        // A negative index clicks the view itself, and any other index clicks its child at that
        // index.
        ViewGroup parent = main.findViewById(viewId);
        (index < 0 ? parent : parent.getChildAt(index)).performClick();
        // getNextStartedActivity returns the intent the tap produced, so the new activity gets the
        // same extras MainActivity sent.
        detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return detail.findViewById(R.id.detailRecyclerView);
    }

    @Test
    public void categoryTileOpensItsPhrases() {
        // Lays the grid out so its tiles exist as children before one is clicked.
        shown(main.categoryRecyclerView, R.id.tvCategory);
        // Tile 1 is Numbers, the second regular category, whose test phrases are Satu and Dua.
        assertEquals(List.of("Satu", "Dua"), shown(open(R.id.categoryRecyclerView, 1), R.id.tvPhrase));
        assertEquals("Numbers", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void featureTileOpensTheFirstSpecialCategory() {
        assertEquals(List.of("Pergi!", "Jangan ganggu saya"), shown(open(R.id.linearNewFeature2, -1), R.id.tvPhrase));
        assertEquals("Angry Words", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void rowTapPlaysThenStopsItsSound() {
        // Every media source reports a 400 ms length and no preparation delay, so sounds finish on
        // the shadow clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ViewGroup list = open(R.id.linearNewFeature1, -1);
        // The first layout creates the rows that the clicks are sent to.
        shown(list, R.id.tvPlay);
        list.getChildAt(1).performClick();
        assertTrue(JsonUtils.mediaPlayer.isPlaying());
        assertEquals(List.of("\u25B6", "\u25A0"), shown(list, R.id.tvPlay));
        list.getChildAt(1).performClick();
        // Stopping releases the player, so the static field is null rather than a paused player.
        assertNull(JsonUtils.mediaPlayer);
        assertEquals(List.of("\u25B6", "\u25B6"), shown(list, R.id.tvPlay));

        list.getChildAt(0).performClick();
        assertEquals(0, DetailActivity.playingPosition);
        // One second of looper time passes the end of the 400 ms sound, so the completion listener
        // resets playingPosition and the mark returns to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("\u25B6", "\u25B6"), shown(list, R.id.tvPlay));
    }

    @Test
    public void starShowsOnTheOtherScreenUntilTakenOff() {
        ViewGroup list = open(R.id.linearNewFeature1, -1);
        shown(list, R.id.tvStar);
        // Starring row 1 writes it to the static store, which MainActivity also reads.
        list.getChildAt(1).findViewById(R.id.tvStar).performClick();
        assertEquals(List.of("\u2606", "\u2605"), shown(list, R.id.tvStar));

        // The test expects MainActivity to pick up the star on resume, at index 9 of its full
        // list.
        controller.pause().resume();
        assertEquals("Jangan ganggu saya", main.details.get(9).phrase);
        assertTrue(main.favoriteFlags.get(9));
        // Three toggles from starred end unstarred: off, on, then off.
        main.onItemClick(9, true, true);
        main.onItemClick(9, true, true);
        main.onItemClick(9, true, true);
        // Starring another phrase does not bring back the one taken off.
        main.onItemClick(0, true, true);
        // Only phrase 0 is stored, and the phrase toggled off stays gone.
        assertEquals(1, main.favoritesStore.getFavorites().size());
        // Unstarring phrase 0 empties the store, so a freshly opened screen shows no filled stars.
        main.onItemClick(0, true, true);
        assertEquals(List.of("\u2606", "\u2606"), shown(open(R.id.linearNewFeature1, -1), R.id.tvStar));
    }
}
