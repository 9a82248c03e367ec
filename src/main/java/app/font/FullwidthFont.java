/*
 * Supplies the fullwidth text style: preview strings, upper and lower glyph tables of 26 entries
 * each in key order, a position string from AppPreferences and constant size and weight values.
 * getGlyph hands lookups to the shared GlyphLookup helper with this instance, and no state is kept
 * between calls.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Fullwidth font
 */
public final class FullwidthFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Four single chars, so length() matches the letters shown, unlike the surrogate-pair
        // styles.
        return "\uFF37\uFF49\uFF44\uFF45";
    }

    @Override
    public String getLowerSample() {
        return "\uFF46\uFF4F\uFF4E\uFF54";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_32", or "32" when nothing is stored.
        return AppPreferences.instance.getString("font_32", "32");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Fullwidth capitals from U+FF21, one char each, in key order.
        return new CharSequence[]{
                "\uFF21", "\uFF22", "\uFF23", "\uFF24", "\uFF25", "\uFF26", "\uFF27",
                "\uFF28", "\uFF29", "\uFF2A", "\uFF2B", "\uFF2C", "\uFF2D", "\uFF2E",
                "\uFF2F", "\uFF30", "\uFF31", "\uFF32", "\uFF33", "\uFF34", "\uFF35",
                "\uFF36", "\uFF37", "\uFF38", "\uFF39", "\uFF3A"
        };
    }

    /**
     * Every entry is one char, and each index adds to U+FF41: for example 0x41 + 25 = 0x5A gives
     * U+FF5A at index 25.
     */
    @Override
    public CharSequence[] getLowerGlyphs() {
        // Fullwidth small letters from U+FF41.
        return new CharSequence[]{
                "\uFF41", "\uFF42", "\uFF43", "\uFF44", "\uFF45", "\uFF46", "\uFF47",
                "\uFF48", "\uFF49", "\uFF4A", "\uFF4B", "\uFF4C", "\uFF4D", "\uFF4E",
                "\uFF4F", "\uFF50", "\uFF51", "\uFF52", "\uFF53", "\uFF54", "\uFF55",
                "\uFF56", "\uFF57", "\uFF58", "\uFF59", "\uFF5A"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        return GlyphLookup.glyphAt(this, key, upper);
    }

    /**
     * Scale, width and spacing are fixed at 1, 1 and 0 and read no preference.
     */
    @Override
    public float getScale() {
        return 1;
    }

    @Override
    public float getWidth() {
        return 1;
    }

    @Override
    public float getSpacing() {
        return 0;
    }

    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public boolean isItalic() {
        return false;
    }
}
