/*
 * Supplies a style built from Canadian syllabics and other single-char lookalikes, with five plain
 * ASCII capitals kept. The upper and lower tables are identical. Callers receive copies of the
 * tables, and FontStyle.GlyphLookup.glyphAt serves single glyphs given this instance.
 */
package app.font;

import app.settings.AppPreferences;

/** Font style built from Canadian syllabics lookalikes. */
public final class SyllabicStyle implements FontStyle {
    /**
     * Uses preference key "font_4" and passes "4" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_4", "4"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(SyllabicStyle.this, index, useUpper); }
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    @Override public String getUpperSample() { return "\u1455O\u15f0I\u1455"; }
    @Override public String getLowerSample() { return "\u15b4O\u144eT"; }
    @Override public boolean isItalic() { return false; }
    @Override public boolean isBold() { return false; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    /**
     * All entries are single chars; indices 8, 10, 14, 19 and 24 keep the plain ASCII capitals I,
     * K, O, T and Y.
     */
    private static final CharSequence[] GLYPHS_UPP = {
        "\u15e9", "\u15f7", "\u1455", "\u15ea", "\u15f4", "\u15b4", "\u161c", "\u157c", "I", "\u148d", "K", "\u14aa",
        "\u15f0", "\u144e", "O", "\u146d", "\u146b", "\u1587", "\u054f", "T", "\u144c", "\u142f", "\u15ef", "\u166d",
        "Y", "\u1614" };
    /**
     * Holds the same entries as GLYPHS_UPP in the same order, plain capitals included.
     */
    private static final CharSequence[] GLYPHS_LOW = {
        "\u15e9", "\u15f7", "\u1455", "\u15ea", "\u15f4", "\u15b4", "\u161c", "\u157c", "I", "\u148d", "K", "\u14aa",
        "\u15f0", "\u144e", "O", "\u146d", "\u146b", "\u1587", "\u054f", "T", "\u144c", "\u142f", "\u15ef", "\u166d",
        "Y", "\u1614" };
}
