/*
 * On every edit, filters the activity's full phrase list into the activity's searchResults list
 * and hands the chosen list to showDetails. Only afterTextChanged acts, so each change makes one
 * full pass over details. Both lists belong to the activity, and this watcher refills the same
 * searchResults list each time.
 */
package app.phrasebook.common.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnomex.russianpharsebook.activity.MainActivity;

import app.phrasebook.common.model.DetailItem;

/**
 * Shows the phrases whose text or translation holds the typed text, ignoring case; every phrase
 * while the box is empty.
 */
public class SearchTextWatcher implements TextWatcher {
    private final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both the query and each field are lowercased, so the match ignores case: typing KASIH
        // finds Terima kasih.
        String text = s.toString().toLowerCase();
        // An empty box hands over the whole list directly and skips the filter pass.
        if (text.length() == 0) {
            activity.showDetails(activity.details);
            return;
        }
        // Cleared first so rows matched by the previous text do not linger.
        activity.searchResults.clear();
        for (DetailItem detailItem : activity.details) {
            // A phrase is kept if either its phrase or its translation contains the text, so
            // station finds a phrase through its translation.
            if (detailItem.phrase.toLowerCase().contains(text) || detailItem.translation.toLowerCase().contains(text)) {
                activity.searchResults.add(detailItem);
            }
        }
        // With no match the adapter gets an empty list, so the search shows no rows.
        activity.showDetails(activity.searchResults);
    }
}
