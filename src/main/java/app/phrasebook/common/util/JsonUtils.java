/*
 * Loads a named asset as UTF-8 text, turns its phrases array into DetailItem objects, and plays
 * one phrase sound at a time through a single static MediaPlayer. playAudio, stopAudio and
 * releaseAudio share that player and DetailActivity's static playingPosition. For that reason a
 * caller releases the old player before it starts a new one. hideKeyboard is a separate helper for
 * activities that have a text field.
 */
package app.phrasebook.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elnomex.russianpharsebook.activity.DetailActivity;
import com.elnomex.russianpharsebook.adapter.DetailAdapter;

import app.phrasebook.common.model.DetailItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the phrase data and plays the phrases' sound files, one at a time, from the assets.
 */
public class JsonUtils {
    /**
     * Null when no sound is loaded. stopAudio and releaseAudio set it back to null.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * Returns null after printing the stack trace when the asset cannot be opened or read.
     */
    public static String readJsonFile(Context context, String name) {
        try {
            InputStream inputStream = context.getAssets().open(name);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads every entry of the phrases array in order. A missing key or a wrong type throws
     * JSONException, and no list is returned.
     */
    public static ArrayList<DetailItem> parseDetails(JSONObject object) throws JSONException {
        ArrayList<DetailItem> details = new ArrayList<>();
        JSONArray jsonArray = object.getJSONArray("phrases");
        for (int n = 0; n < jsonArray.length(); n++) {
            JSONObject jsonObject = jsonArray.getJSONObject(n);
            DetailItem detailItem = new DetailItem();
            detailItem.id = jsonObject.getInt("_id");
            detailItem.categoryId = jsonObject.getInt("category_id");
            // The indonesian field becomes phrase and english becomes translation, which is the
            // pair that search and favourites compare.
            detailItem.phrase = jsonObject.getString("indonesian");
            detailItem.translation = jsonObject.getString("english");
            detailItem.pronunciation = jsonObject.getString("pronunciation");
            detailItem.audio = jsonObject.getString("audio");
            details.add(detailItem);
        }
        return details;
    }

    /**
     * When the sound ends, or can't be played, no row is playing.
     */
    public static void playAudio(Context context, String audio, final DetailAdapter adapter) {
        try {
            // A missing asset throws IOException, which is handled below.
            AssetFileDescriptor descriptor = context.getAssets().openFd(audio);
            // Each call makes a new player and overwrites the only reference, so the previous
            // player must already be released.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            // When the sound ends, the row mark goes back to play: playingPosition becomes -1 and
            // the adapter rebinds every row.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    DetailActivity.playingPosition = -1;
                    adapter.notifyDataSetChanged();
                }
            });
            // prepare blocks until the sound is ready, and then start plays it.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure no row stays marked, and the caller's notifyDataSetChanged then redraws
            // the play mark.
            DetailActivity.playingPosition = -1;
        }
    }

    /**
     * With no player, only the release step runs, and it also does nothing.
     */
    public static void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        releaseAudio();
    }

    /**
     * Frees the player and clears the field, so the null checks and the next playAudio see no
     * sound.
     */
    public static void releaseAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Nothing happens when no view has focus, because the window token comes from the focused
     * view.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
