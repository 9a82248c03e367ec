/*
 * Holds one emoji string. EmojiCategory creates one of these for every entry of its tables.
 */
package app.emoji;

/**
 * One emoji cell of the emoji panel's grid; text is what a tap inserts.
 */
public class StickerCategory {
    public final String text;

    public StickerCategory(String text) {
        this.text = text;
    }
}
