/*
 * Maps letters to circled forms through two 26-entry tables in which every entry ends with U+FE0E,
 * the Unicode text-presentation selector. Lookup is passed to FontStyle.GlyphLookup.glyphAt with
 * this instance, and callers receive only copies of the tables.
 */
package app.font;

import app.settings.AppPreferences;

/** Font style built from circled letters. */
public final class CircledStyle implements FontStyle {
    /**
     * Uses preference key "font_2" and passes "2" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_2", "2"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(CircledStyle.this, index, useUpper); }
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    @Override public String getUpperSample() { return "\u24b8\ufe0e\u24be\ufe0e\u24c7\ufe0e\u24b8\ufe0e\u24c1\ufe0e\u24ba\ufe0e"; }
    @Override public String getLowerSample() { return "\u24bb\ufe0e\u24c4\ufe0e\u24c3\ufe0e\u24c9\ufe0e"; }
    @Override public boolean isItalic() { return false; }
    @Override public boolean isBold() { return false; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    private static final CharSequence[] GLYPHS_UPP = {
        "\u24b6\ufe0e", "\u24b7\ufe0e", "\u24b8\ufe0e", "\u24b9\ufe0e", "\u24ba\ufe0e", "\u24bb\ufe0e", "\u24bc\ufe0e", "\u24bd\ufe0e", "\u24be\ufe0e",
        "\u24bf\ufe0e", "\u24c0\ufe0e", "\u24c1\ufe0e", "\u24c2\ufe0e", "\u24c3\ufe0e", "\u24c4\ufe0e", "\u24c5\ufe0e", "\u24c6\ufe0e", "\u24c7\ufe0e", "\u24c8\ufe0e",
        "\u24c9\ufe0e", "\u24ca\ufe0e", "\u24cb\ufe0e", "\u24cc\ufe0e", "\u24cd\ufe0e", "\u24ce\ufe0e", "\u24cf\ufe0e", };
    /**
     * Holds the same 26 entries in the same order as GLYPHS_UPP, so a lower-case entry equals the
     * upper-case entry at the same index.
     */
    private static final CharSequence[] GLYPHS_LOW = {
        "\u24b6\ufe0e", "\u24b7\ufe0e", "\u24b8\ufe0e", "\u24b9\ufe0e", "\u24ba\ufe0e", "\u24bb\ufe0e", "\u24bc\ufe0e", "\u24bd\ufe0e", "\u24be\ufe0e",
        "\u24bf\ufe0e", "\u24c0\ufe0e", "\u24c1\ufe0e", "\u24c2\ufe0e", "\u24c3\ufe0e", "\u24c4\ufe0e", "\u24c5\ufe0e", "\u24c6\ufe0e", "\u24c7\ufe0e", "\u24c8\ufe0e",
        "\u24c9\ufe0e", "\u24ca\ufe0e", "\u24cb\ufe0e", "\u24cc\ufe0e", "\u24cd\ufe0e", "\u24ce\ufe0e", "\u24cf\ufe0e", };
}
