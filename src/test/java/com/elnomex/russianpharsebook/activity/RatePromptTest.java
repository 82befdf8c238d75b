/*
 * Checks when MainActivity's rate prompt opens and what each of its three buttons stores, by
 * writing the rating preferences directly before each launch. launch resets the library's held
 * settings and Robolectric's record of dialogs. It then writes a launch count and an install time
 * some days back, starts the activity, and returns the latest dialog or null.
 */
package com.elnomex.russianpharsebook.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);

    private AlertDialog launch(int launchesBefore, long installedDaysAgo) {
        // The rating library keeps its settings, and so its context, for the life of the process.
        g.a.a.a.g = null;
        // Clears the last dialog, so a launch that shows none returns null instead of an earlier
        // dialog.
        ShadowAlertDialog.reset();
        prefs.edit().putInt("android_rate_launch_times", launchesBefore)
                .putLong("android_rate_install_date", System.currentTimeMillis() - installedDaysAgo * DAY).commit();
        Robolectric.setupActivity(MainActivity.class);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void press(int button) {
        // Four earlier launches and a three-day-old install meet both rules, so the dialog exists
        // here.
        AlertDialog dialog = launch(4, 3);
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptShowsFromTheFifthLaunchTwoDaysAfterTheInstall() {
        // Three earlier launches are too few, and four launches with a one-day-old install is too
        // new. Four launches with a three-day-old install show the prompt.
        assertNull(launch(3, 3));
        assertNull(launch(4, 1));
        assertTrue(launch(4, 3).isShowing());
    }

    @Test
    public void buttonsRateRemindLaterAndNever() {
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button opens this app's store details page.
        assertEquals("market://details?id=com.learningapps.learn.indonesianlanguage",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
        // After agreeing, not even nine launches nine days after install bring the prompt back.
        assertNull(launch(9, 9));

        // Clearing the file resets the agree flag before the next button is tried.
        prefs.edit().clear().commit();
        press(DialogInterface.BUTTON_NEUTRAL);
        // The neutral button stores the press time as the remind start, so it lies within a minute
        // of now.
        assertTrue(System.currentTimeMillis() - prefs.getLong("android_rate_remind_interval", 0) < 60000);
        // Right after a remind-later press, no prompt is expected even with nine launches and nine
        // days.
        assertNull(launch(9, 9));

        prefs.edit().clear().commit();
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button also clears the agree flag, the same stored result as rating.
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
        assertNull(launch(9, 9));
    }
}
