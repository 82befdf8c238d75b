/*
 * One callback serves both adapters. Category tiles report isFromDetail false and phrase rows
 * report it true. position is the tapped holder's adapter position in the list that adapter was
 * given.
 */
package app.phrasebook.common.callback;

/**
 * Told of a tap on a category tile or a phrase row; addFavourite marks a tap on the row's star.
 */
public interface ItemClickListener {
    void onItemClick(int position, boolean isFromDetail, boolean addFavourite);
}
