/*
 * Runs MainActivity once under Robolectric on a fixed 360 by 640 dp screen and reports what the
 * user would see. It prints the toolbar title, the category tiles, whether the banner pager shows
 * and with how many apps, and whether the rate prompt opened. Preferences are written before the
 * activity starts so that its onCreate reads them. The native graphics mode lets the decor view
 * draw into a real bitmap, which is saved as a PNG.
 */
package com.elnomex.russianpharsebook;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.elnomex.russianpharsebook.activity.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric, prints what its screen shows and saves a picture of it.
 * -Dbanner=PAYLOAD caches a more-apps payload; -Drate=true sets the rate prompt's dates back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The key is the banner source's address and the value is the cached payload. Without the
        // banner property the stored value is null.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("https://apps.example/houseads/language_learn_more_apps.json", System.getProperty("banner")).commit();
        // Four earlier launches and an install time near the epoch meet the launch and age rules
        // that RatePromptTest exercises.
        if (Boolean.getBoolean("rate")) {
            app.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                    .putInt("android_rate_launch_times", 4).putLong("android_rate_install_date", 1).commit();
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Half a second of main-looper time lets posted main-thread work run before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("Title: " + activity.toolbar.getTitle());
        // Only the tiles laid out as children are printed, which may be fewer than all categories.
        for (int i = 0; i < activity.categoryRecyclerView.getChildCount(); i++) {
            System.out.println("Category: " + ((TextView) activity.categoryRecyclerView.getChildAt(i)).getText());
        }
        System.out.println("Banner: " + (activity.pager.getVisibility() == View.VISIBLE ? activity.pager.getAdapter().getCount() + " apps" : "hidden"));
        System.out.println("Rate prompt: " + (ShadowAlertDialog.getLatestAlertDialog() != null ? "shown" : "not shown"));
        // 720 by 1280 pixels is the 360 by 640 dp screen at xhdpi's factor of two.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
