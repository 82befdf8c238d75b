/*
 * Plain data holder: a category's id, which phrases point to through categoryId, and its shown
 * name.
 */
package app.phrasebook.common.model;

/**
 * A phrase category from the asset's "category" array.
 */
public class Category {
    public int id;
    public String name;
}
