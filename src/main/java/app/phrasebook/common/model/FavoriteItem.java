/*
 * Favourites are matched by phrase text, which getPhrase returns. favourite and categoryName are
 * set when a phrase is starred in DetailActivity.
 */
package app.phrasebook.common.model;

/**
 * A starred phrase, with the name of its category.
 */
public class FavoriteItem extends DetailItem {
    public boolean favourite;
    public String categoryName;

    public String getPhrase() {
        return phrase;
    }
}
