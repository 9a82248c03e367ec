/*
 * Supplies one text style for the keyboard: fixed preview strings, two 26-entry glyph tables in A
 * to Z order, a position string read from AppPreferences, and constant size and weight values.
 * getGlyph passes this instance, the key and the case flag to the shared GlyphLookup helper. The
 * class has no fields, so every call is independent.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Fraktur font
 */
public final class FrakturFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Seven surrogate pairs, so length() is 14 rather than the 7 letters shown.
        return "\uD835\uDD09\uD835\uDD2F\uD835\uDD1E\uD835\uDD28\uD835\uDD31\uD835\uDD32\uD835\uDD2F";
    }

    @Override
    public String getLowerSample() {
        return "\uD835\uDD23\uD835\uDD2C\uD835\uDD2B\uD835\uDD31";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_16", or "16" when nothing is stored.
        return AppPreferences.instance.getString("font_16", "16");
    }

    /**
     * Builds a new array on each call. Entries 2, 7, 8, 17 and 25 are single chars and the rest
     * are pairs, so code using a glyph must not assume a fixed length.
     */
    @Override
    public CharSequence[] getUpperGlyphs() {
        // Mathematical Fraktur capitals from U+1D504. C, H, I, R and Z come from Letterlike Symbols.
        return new CharSequence[]{
                "\uD835\uDD04", "\uD835\uDD05", "\u212D", "\uD835\uDD07", "\uD835\uDD08", "\uD835\uDD09", "\uD835\uDD0A",
                "\u210C", "\u2111", "\uD835\uDD0D", "\uD835\uDD0E", "\uD835\uDD0F", "\uD835\uDD10", "\uD835\uDD11",
                "\uD835\uDD12", "\uD835\uDD13", "\uD835\uDD14", "\u211C", "\uD835\uDD16", "\uD835\uDD17", "\uD835\uDD18",
                "\uD835\uDD19", "\uD835\uDD1A", "\uD835\uDD1B", "\uD835\uDD1C", "\u2128"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Mathematical Fraktur small letters from U+1D51E, one surrogate pair each.
        return new CharSequence[]{
                "\uD835\uDD1E", "\uD835\uDD1F", "\uD835\uDD20", "\uD835\uDD21", "\uD835\uDD22", "\uD835\uDD23", "\uD835\uDD24",
                "\uD835\uDD25", "\uD835\uDD26", "\uD835\uDD27", "\uD835\uDD28", "\uD835\uDD29", "\uD835\uDD2A", "\uD835\uDD2B",
                "\uD835\uDD2C", "\uD835\uDD2D", "\uD835\uDD2E", "\uD835\uDD2F", "\uD835\uDD30", "\uD835\uDD31", "\uD835\uDD32",
                "\uD835\uDD33", "\uD835\uDD34", "\uD835\uDD35", "\uD835\uDD36", "\uD835\uDD37"
        };
    }

    /**
     * Every style shown calls the same static helper, so the key-to-glyph rule is shared and is
     * not defined per class.
     */
    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        return GlyphLookup.glyphAt(this, key, upper);
    }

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
