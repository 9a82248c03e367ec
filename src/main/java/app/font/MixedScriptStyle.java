/*
 * Supplies a style that draws each letter from a different script or alphabet, with separate
 * 26-entry tables per case. Many entries are surrogate pairs, so char lengths vary. The tables are
 * copied out on request, and single glyphs come from FontStyle.GlyphLookup.glyphAt with this
 * instance.
 */
package app.font;

import app.settings.AppPreferences;

/** Font style mixing letters from several scripts and alphabets. */
public final class MixedScriptStyle implements FontStyle {
    /**
     * Uses preference key "font_35" and passes "35" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_35", "35"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(MixedScriptStyle.this, index, useUpper); }
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    /**
     * The sample is GLYPHS_UPP[12] and GLYPHS_LOW[8], each a surrogate pair, followed by
     * GLYPHS_LOW[23] and a plain "3", six chars in all.
     */
    @Override public String getUpperSample() { return "\ud835\udc0c\ud835\udd40\uff583"; }
    /**
     * The sample is GLYPHS_UPP entries 5, 14, 13 and 19; the last two are surrogate pairs.
     */
    @Override public String getLowerSample() { return "\u15b4\u24c4\ud835\udd5f\ud835\udc13"; }
    @Override public boolean isItalic() { return false; }
    @Override public boolean isBold() { return false; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    /**
     * Entries range from plain ASCII at indices 4, 10 and 22 to surrogate pairs. Index 7 equals
     * GLYPHS_LOW[7], and index 13 equals GLYPHS_LOW[13].
     */
    private static final CharSequence[] GLYPHS_UPP = {
        "\ud835\udcd0", "\u24b7", "\uff43", "\ud835\udd55", "E", "\u15b4", "\u24d6", "\uff28", "\ud835\udcf2", "\u0134", "K", "\ud835\udc25", "\ud835\udc0c", "\ud835\udd5f", "\u24c4", "\uff50", "\u24c6", "\u5c3a", "\u24c8", "\ud835\udc13", "\u03c5", "\ud835\udd33", "W", "\ud835\udc17", "\ud835\udd6a", "\u4e59" };
    private static final CharSequence[] GLYPHS_LOW = {
        "\ud835\udd52", "\ud835\udcb7", "\u03c2", "\ud835\udced", "\ud835\udcd4", "\ud835\udc1f", "\u13b6", "\uff28", "\ud835\udd40", "\u24d9", "\ud835\udc24", "\uff2c", "\u0e53", "\ud835\udd5f", "\ud835\udc28", "\ud835\udcdf", "\u03a9", "\u1587", "\u4e02", "\ud835\udd65", "\ud835\udcca", "\ud835\udcff", "\uff57", "\uff58", "\u0447", "\ud835\udd6b" };
}
