/*
 * Checks the more-apps banner by caching a payload in the default preferences under the banner
 * source key before MainActivity starts, so the activity reads a known payload. The app helper
 * builds one JSON entry with a title, an image asset and a target that is either a web address or
 * a package name. The tests cover which entries show, what a tap opens, the timed scroll, the
 * stopped timer after destroy, and when the pager hides.
 */
package com.elnomex.russianpharsebook.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsBannerTest {
    /**
     * Joins the entries into an apps array, and calling it with no arguments gives an empty array.
     */
    private MainActivity start(String... apps) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("https://apps.example/houseads/language_learn_more_apps.json", "{\"apps\": [" + String.join(",", apps) + "]}").commit();
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static String app(String title, String uri) {
        return "{\"title\": \"" + title + "\", \"image_url\": \"file:///android_asset/none.png\", \"app_uri\": \"" + uri + "\"}";
    }

    private String tapBanner(MainActivity activity) {
        // Returns the data of the intent the tap started, which is the address the page opens.
        activity.pager.getChildAt(activity.pager.getCurrentItem()).performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void bannerShowsAppsNotInstalledScrollsAndOpensTheirPages() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Registers a fake installed package, so the entry that names it should be left out.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        MainActivity activity = start(app("Web", "https://apps.example/web"), app("Installed", "com.example.installed"),
                app("Store", "com.example.store"));
        assertEquals(View.VISIBLE, activity.pager.getVisibility());
        // Three entries minus the installed one leave 2 pages.
        assertEquals(2, activity.pager.getAdapter().getCount());
        assertEquals("https://apps.example/web", tapBanner(activity));

        // Real time passes because the scroll timer runs on its own thread, and idling then runs
        // what it posted to the main thread.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.pager.getCurrentItem());
        // A package-name target opens that package's store details page.
        assertEquals("market://details?id=com.example.store", tapBanner(activity));

        // After onDestroy the timer is expected to be cancelled, and Timer.schedule on a cancelled
        // timer throws IllegalStateException.
        activity.onDestroy();
        assertThrows(IllegalStateException.class, () -> activity.bannerTimer.schedule(new TimerTask() {
            public void run() {}
        }, 0));
    }

    @Test
    public void bannerHidesWithoutAPayloadOrAUsableApp() {
        // The pager is expected to hide with no cached payload, with an entry that has an empty
        // title, and with an empty apps array.
        assertEquals(View.GONE, Robolectric.setupActivity(MainActivity.class).pager.getVisibility());
        assertEquals(View.GONE, start(app("", "com.example.store")).pager.getVisibility());
        assertEquals(View.GONE, start().pager.getVisibility());
    }
}
