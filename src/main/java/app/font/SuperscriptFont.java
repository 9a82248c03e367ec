/*
 * Supplies the superscript style: both tables hold the same modifier letters, the previews are
 * fixed strings, the position string is read from AppPreferences, and metrics are constants.
 * getGlyph hands each lookup to GlyphLookup with this instance.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Superscript font
 */
public final class SuperscriptFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Five single chars, each found in the tables below at indexes 18, 20, 15, 4 and 17.
        return "\u02E2\u1D58\u1D56\u1D49\u02B3";
    }

    @Override
    public String getLowerSample() {
        return "\u1DA0\u1D52\u207F\u1D57";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_24", or "24" when nothing is stored.
        return AppPreferences.instance.getString("font_24", "24");
    }

    /**
     * This is a separate literal equal to the lower table. Both must be edited together, or
     * shifted and unshifted keys will give different glyphs.
     */
    @Override
    public CharSequence[] getUpperGlyphs() {
        // Same as the lower table: there is no full set of superscript capitals.
        return new CharSequence[]{
                "\u1D43", "\u1D47", "\u1D9C", "\u1D48", "\u1D49", "\u1DA0", "\u1D4D",
                "\u02B0", "\u2071", "\u02B2", "\u1D4F", "\u02E1", "\u1D50", "\u207F",
                "\u1D52", "\u1D56", "\uD801\uDFA5", "\u02B3", "\u02E2", "\u1D57", "\u1D58",
                "\u1D5B", "\u02B7", "\u02E3", "\u02B8", "\u1DBB"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Modifier (superscript) small letters. The q is U+107A5 (a surrogate pair); the others are one
        // char each.
        return new CharSequence[]{
                "\u1D43", "\u1D47", "\u1D9C", "\u1D48", "\u1D49", "\u1DA0", "\u1D4D",
                "\u02B0", "\u2071", "\u02B2", "\u1D4F", "\u02E1", "\u1D50", "\u207F",
                "\u1D52", "\u1D56", "\uD801\uDFA5", "\u02B3", "\u02E2", "\u1D57", "\u1D58",
                "\u1D5B", "\u02B7", "\u02E3", "\u02B8", "\u1DBB"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // Delegates to the same helper as the other styles.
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
