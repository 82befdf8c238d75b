/*
 * Keeps starred phrases in one static list, so every FavoritesStore instance in either activity
 * sees the same items while the process runs. Phrase text is the key: adding skips phrases already
 * present, and removing drops the first match.
 */
package app.phrasebook.common.util;

import app.phrasebook.common.model.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The starred phrases: one list for the whole app while it runs, matched by phrase text.
 */
public class FavoritesStore {
    /**
     * Static and held only in memory, so stars last only while the process runs.
     */
    private static final ArrayList<FavoriteItem> favorites = new ArrayList<>();

    /** A copy: MainActivity clears the list it was given. */
    public ArrayList<FavoriteItem> getFavorites() {
        return new ArrayList<>(favorites);
    }

    /** Adds the items whose phrase is not stored yet. */
    public void saveFavorites(List<FavoriteItem> items) {
        for (FavoriteItem item : items) {
            // A phrase that is already stored is ignored, so starring the same phrase twice keeps
            // one entry.
            if (indexOf(item.phrase) < 0) {
                favorites.add(item);
            }
        }
    }

    public void removeFavorite(String phrase) {
        // A phrase that is not stored gives -1, and nothing is removed.
        int index = indexOf(phrase);
        if (index >= 0) {
            favorites.remove(index);
        }
    }

    /**
     * Linear search with equals, so case and spacing must match exactly.
     */
    private int indexOf(String phrase) {
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).phrase.equals(phrase)) {
                return i;
            }
        }
        return -1;
    }
}
