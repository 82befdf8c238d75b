/*
 * Finishes the activity it was built with when the exit dialog's positive button is pressed.
 */
package app.phrasebook.common.listener;

import android.content.DialogInterface;

import com.elnomex.russianpharsebook.activity.MainActivity;

/**
 * The exit dialog's "yes": leaves the app.
 */
public class ExitYesListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public ExitYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish ends the activity, and this code does not dismiss the dialog itself.
        activity.finish();
    }
}
