/*
 * Receives the rate prompt's button index through a and writes it to the debug log, and does
 * nothing else.
 */
package app.phrasebook.common.listener;

import android.content.Context;
import android.util.Log;

import g.a.a.f_2;

/**
 * Told which button of the rate prompt was pressed.
 */
public class RateDialogListener implements f_2 {
    public RateDialogListener(Context context) {
    }

    @Override
    public void a(int which) {
        // The log tag is the class name, so filtering logcat on it shows the index each button
        // sends.
        Log.d("RateDialogListener", "button " + which);
    }
}
