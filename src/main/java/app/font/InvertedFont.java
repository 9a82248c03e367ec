/*
 * Provides the style that replaces each letter with another single char, several of them plain
 * ASCII letters, and the one that reports itself reversed. Both glyph tables hold the same 26
 * strings, so the case flag passed to getGlyph has no effect on the result. Lookup goes through
 * GlyphLookup.glyphAt with the usual key minus 97 indexing into arrays built fresh per call.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Inverted Font
 */
public final class InvertedFont implements FontStyle {
    @Override
    public String getUpperSample() {
        return "\u0279\u01DD\u028C\u01DD\u0279s\u01DD";
    }

    @Override
    public String getLowerSample() {
        return "\u025Fou\u0287";
    }

    @Override
    public String getPosition() {
        // Key font_11, with "11" as the fallback.
        return AppPreferences.preferences.getString("font_11", "11");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Example: 'b' (98) maps to index 1, the plain letter q, and 'd' (100) maps to index 3, p.
        return new CharSequence[]{
                "\u0250", "q", "\u0254", "p", "\u01DD", "\u025F", "\u0183", "\u0265", "\u1D09", "\u027E", "\u029E", "l", "\u026F", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n", "\u028C", "\u028D", "x", "\u028E", "z"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Matches the upper table entry for entry; changing one without the other would make case
        // matter for this style.
        return new CharSequence[]{
                "\u0250", "q", "\u0254", "p", "\u01DD", "\u025F", "\u0183", "\u0265", "\u1D09", "\u027E", "\u029E", "l", "\u026F", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n", "\u028C", "\u028D", "x", "\u028E", "z"
        };
    }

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

    /**
     * The "reverse" font: the keyboard keeps the cursor before each new letter, so the text builds
     * right to left.
     */
    @Override
    public boolean isReversed() {
        return true;
    }
}
