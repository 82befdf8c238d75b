/*
 * Dismisses the exit dialog and leaves the activity untouched, so the app stays open.
 */
package app.phrasebook.common.listener;

import android.content.DialogInterface;

import com.elnomex.russianpharsebook.activity.MainActivity;

/**
 * The exit dialog's "no": closes the dialog and stays.
 */
public class ExitNoListener implements DialogInterface.OnClickListener {
    public ExitNoListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the dialog closes and the activity keeps running, which the exit test checks with
        // isFinishing.
        dialog.dismiss();
    }
}
