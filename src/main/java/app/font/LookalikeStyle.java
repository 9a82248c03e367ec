/*
 * Supplies a style built from single-char lookalikes taken from several scripts, with plain ASCII
 * letters left at many positions. The two tables are copied out on request, and
 * FontStyle.GlyphLookup.glyphAt resolves single glyphs with this instance.
 */
package app.font;

import app.settings.AppPreferences;

/** Font style built from lookalike letters of other scripts. */
public final class LookalikeStyle implements FontStyle {
    /**
     * Uses preference key "font_33" and passes "33" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_33", "33"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(LookalikeStyle.this, index, useUpper); }
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    @Override public String getUpperSample() { return "M\u00ec\u00d7"; }
    /**
     * The sample is four GLYPHS_LOW entries, in the order 5, 14, 13, 19.
     */
    @Override public String getLowerSample() { return "\u0192\u0585\u0572\u0567"; }
    @Override public boolean isItalic() { return false; }
    @Override public boolean isBold() { return false; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    /**
     * Every entry in both tables is a single char, with no surrogate pairs, so each glyph has
     * length 1.
     */
    private static final CharSequence[] GLYPHS_UPP = {
        "A", "\u03b2", "\u21bb", "\u13a0", "E", "F", "G", "H", "\u012f", "\u0644", "K", "L", "M",
        "N", "\u0da7", "P", "Q", "\u0f60", "\u03da", "T", "\u0531", "V", "\u0c1a", "X", "Y", "Z" };
    private static final CharSequence[] GLYPHS_LOW = {
        "\u0105", "b", "\u00e7", "\u056a", "e", "\u0192", "\u0581", "\u0570", "\u00ec", "j", "k", "l", "m",
        "\u0572", "\u0585", "\u0584", "\u0566", "r", "s", "\u0567", "\u0574", "v", "\u0561", "\u00d7", "\u057e", "z" };
}
