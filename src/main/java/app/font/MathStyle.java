/*
 * Supplies a style mixing mathematical alphanumeric letters with other lookalikes in two 26-entry
 * tables. Many entries are surrogate pairs, so glyph lengths differ between entries. Copies of the
 * tables go to callers, and lookups go through FontStyle.GlyphLookup.glyphAt with this instance.
 */
package app.font;

import app.settings.AppPreferences;

/** Font style mixing mathematical and other lookalike letters. */
public final class MathStyle implements FontStyle {
    /**
     * Uses preference key "font_34" and passes "34" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_34", "34"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(MathStyle.this, index, useUpper); }
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    @Override public String getUpperSample() { return "\u043cix2"; }
    /**
     * The first three chars are GLYPHS_UPP entries 5, 14 and 13; the last is GLYPHS_LOW[19].
     */
    @Override public String getLowerSample() { return "\u2131\u15dd\u0e20\u0442"; }
    @Override public boolean isItalic() { return false; }
    @Override public boolean isBold() { return false; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    /**
     * One-char entries sit beside two-char surrogate pairs such as index 0, so a glyph's length is
     * 1 or 2. The first source line holds indices 0 to 16 and the second holds 17 to 25.
     */
    private static final CharSequence[] GLYPHS_UPP = {
        "\ud835\udd52", "\u0432", "\u24b8", "D", "\u03b5", "\u2131", "\u24bc", "\u157c", "\ud835\udc22", "\u148e", "\u043a", "\ud835\udc0b", "\u043c", "\u0e20", "\u15dd", "P", "q",
        "\ud835\udcc7", "\u24c8", "\ud835\udcc9", "\ud835\udcfe", "\ud835\udcff", "\ud835\udccc", "\ud835\udc31", "\u0443", "z" };
    /**
     * Lengths are mixed here too; index 8 is a plain "i" and index 18 a plain "s".
     */
    private static final CharSequence[] GLYPHS_LOW = {
        "\ud835\udd52", "\uff22", "\u1455", "\u24d3", "\ud835\udd22", "\ud835\udc05", "\u24d6", "\u0124", "i", "\ud835\udc09", "\uff2b", "\ud835\udd5d", "\ud835\udcdc", "\ud835\udd5f", "\u1ed6", "\ud835\udcf9", "\ud835\udd62",
        "\u1587", "s", "\u0442", "\u03c5", "v", "\u15ef", "x", "\u311a", "\u2124" };
}
