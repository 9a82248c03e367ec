/*
 * Maps letters to negative circled capitals outside the Basic Multilingual Plane. Each entry is a
 * surrogate pair followed by U+FE0E, the text-presentation selector. Both 26-entry tables are
 * identical, reach callers as copies, and are read for single glyphs by
 * FontStyle.GlyphLookup.glyphAt with this instance.
 */
package app.font;

import app.settings.AppPreferences;

/** Font style built from negative circled letters. */
public final class RegionalStyle implements FontStyle {
    /**
     * Uses preference key "font_3" and passes "3" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_3", "3"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(RegionalStyle.this, index, useUpper); }
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    @Override public String getUpperSample() { return "\ud83c\udd52\ufe0e\ud83c\udd58\ufe0e\ud83c\udd61\ufe0e\ud83c\udd52\ufe0e\ud83c\udd5b\ufe0e\ud83c\udd54\ufe0e\ud83c\udd51\ufe0e\ud83c\udd5e\ufe0e\ud83c\udd5b\ufe0e\ud83c\udd53\ufe0e"; }
    @Override public String getLowerSample() { return "\ud83c\udd55\ufe0e\ud83c\udd5e\ufe0e\ud83c\udd5d\ufe0e\ud83c\udd63\ufe0e"; }
    @Override public boolean isItalic() { return false; }
    /**
     * Like CombiningStyle, this style reports bold as true.
     */
    @Override public boolean isBold() { return true; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    private static final CharSequence[] GLYPHS_UPP = {
        "\ud83c\udd50\ufe0e", "\ud83c\udd51\ufe0e", "\ud83c\udd52\ufe0e", "\ud83c\udd53\ufe0e", "\ud83c\udd54\ufe0e", "\ud83c\udd55\ufe0e",
        "\ud83c\udd56\ufe0e", "\ud83c\udd57\ufe0e", "\ud83c\udd58\ufe0e", "\ud83c\udd59\ufe0e", "\ud83c\udd5a\ufe0e", "\ud83c\udd5b\ufe0e",
        "\ud83c\udd5c\ufe0e", "\ud83c\udd5d\ufe0e", "\ud83c\udd5e\ufe0e", "\ud83c\udd5f\ufe0e", "\ud83c\udd60\ufe0e", "\ud83c\udd61\ufe0e",
        "\ud83c\udd62\ufe0e", "\ud83c\udd63\ufe0e", "\ud83c\udd64\ufe0e", "\ud83c\udd65\ufe0e", "\ud83c\udd66\ufe0e", "\ud83c\udd67\ufe0e",
        "\ud83c\udd68\ufe0e", "\ud83c\udd69\ufe0e", };
    /**
     * Repeats GLYPHS_UPP entry for entry, so case selection does not change the string returned
     * for an index.
     */
    private static final CharSequence[] GLYPHS_LOW = {
        "\ud83c\udd50\ufe0e", "\ud83c\udd51\ufe0e", "\ud83c\udd52\ufe0e", "\ud83c\udd53\ufe0e", "\ud83c\udd54\ufe0e", "\ud83c\udd55\ufe0e",
        "\ud83c\udd56\ufe0e", "\ud83c\udd57\ufe0e", "\ud83c\udd58\ufe0e", "\ud83c\udd59\ufe0e", "\ud83c\udd5a\ufe0e", "\ud83c\udd5b\ufe0e",
        "\ud83c\udd5c\ufe0e", "\ud83c\udd5d\ufe0e", "\ud83c\udd5e\ufe0e", "\ud83c\udd5f\ufe0e", "\ud83c\udd60\ufe0e", "\ud83c\udd61\ufe0e",
        "\ud83c\udd62\ufe0e", "\ud83c\udd63\ufe0e", "\ud83c\udd64\ufe0e", "\ud83c\udd65\ufe0e", "\ud83c\udd66\ufe0e", "\ud83c\udd67\ufe0e",
        "\ud83c\udd68\ufe0e", "\ud83c\udd69\ufe0e", };
}
