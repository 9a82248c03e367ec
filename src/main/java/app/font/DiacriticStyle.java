/*
 * Supplies a style of accented Latin letters and symbols, held in separate upper and lower
 * 26-entry tables that differ at several positions. Callers get copies of the tables, and single
 * glyphs go through FontStyle.GlyphLookup.glyphAt with this instance.
 */
package app.font;

import app.settings.AppPreferences;

/** Font style built from Latin letters with diacritics and symbols. */
public final class DiacriticStyle implements FontStyle {
    /**
     * Uses preference key "font_30" and passes "30" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_30", "30"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(DiacriticStyle.this, index, useUpper); }
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    /**
     * The sample draws from both tables: M is GLYPHS_UPP[12], while ð, r and ê are GLYPHS_LOW
     * entries 14, 17 and 4.
     */
    @Override public String getUpperSample() { return "MðrÐêñ"; }
    @Override public String getLowerSample() { return "£Öñ†"; }
    @Override public boolean isItalic() { return false; }
    @Override public boolean isBold() { return false; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    /**
     * Plain capitals stay at indices 6, 7, 9 to 12, 16, 17, 21, 22 and 25; the other positions
     * hold accented or symbol forms.
     */
    private static final CharSequence[] GLYPHS_UPP = {
        "Ä", "ß", "Ç", "Ð", "È", "£", "G", "H", "Ì", "J", "K", "L", "M",
        "ñ", "Ö", "\u00fe", "Q", "R", "§", "†", "Ú", "V", "W", "×", "¥", "Z" };
    /**
     * Keeps plain lower-case letters at every index where GLYPHS_UPP keeps a capital, plus index
     * 23. It differs elsewhere, for example "å" against "Ä" at index 0.
     */
    private static final CharSequence[] GLYPHS_LOW = {
        "å", "ß", "¢", "Ð", "ê", "£", "g", "h", "ï", "j", "k", "l", "m",
        "ñ", "ð", "þ", "q", "r", "§", "†", "\u00b5", "v", "w", "x", "¥", "z" };
}
