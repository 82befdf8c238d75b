/*
 * Plain data holder filled by JsonUtils.parseDetails. categoryId links a phrase to its Category,
 * and audio is an asset path passed to playAudio.
 */
package app.phrasebook.common.model;

/**
 * A phrase with its translation, pronunciation and sound file in the assets.
 */
public class DetailItem {
    public int id;
    public int categoryId;
    public String phrase;
    public String translation;
    public String pronunciation;
    public String audio;
}
