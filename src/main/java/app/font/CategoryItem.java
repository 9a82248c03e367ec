/*
 * A FontStyle whose glyph tables are plain A to Z and a to z, so a lookup through GlyphLookup
 * hands back the same letter. Its samples are ordinary words, and every metric and flag keeps its
 * neutral value.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Plain font: every key gives its own letter unchanged.
 */
public final class CategoryItem implements FontStyle {
    @Override
    public String getUpperSample() {
        // The two samples together read "Normal font" as a preview of the unstyled letters.
        return "Normal";
    }

    @Override
    public String getLowerSample() {
        return "font";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_0", or "0" when nothing is stored.
        return AppPreferences.instance.getString("font_0", "0");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Plain capitals A to Z, one char each, in key order.
        return new CharSequence[]{
                "A", "B", "C", "D", "E", "F", "G",
                "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U",
                "V", "W", "X", "Y", "Z"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Plain lower-case letters a to z; the keyboard's default style.
        return new CharSequence[]{
                "a", "b", "c", "d", "e", "f", "g",
                "h", "i", "j", "k", "l", "m", "n",
                "o", "p", "q", "r", "s", "t", "u",
                "v", "w", "x", "y", "z"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // The result comes from GlyphLookup.glyphAt, given this style, the key and the case flag;
        // nothing is computed here.
        return GlyphLookup.glyphAt(this, key, upper);
    }

    @Override
    public float getScale() {
        // 1 means unscaled. Together with width 1, spacing 0 and both flags false, glyphs are
        // drawn exactly as the tables give them.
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
