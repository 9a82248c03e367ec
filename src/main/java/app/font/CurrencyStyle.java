/*
 * Replaces a few letters with currency signs and similar marks and keeps the rest as plain ASCII
 * capitals. The upper and lower tables are identical, and both are reached through copies or
 * through FontStyle.GlyphLookup.glyphAt.
 */
package app.font;

import app.settings.AppPreferences;

/** Font style built from currency signs. */
public final class CurrencyStyle implements FontStyle {
    /**
     * Uses preference key "font_31" and passes "31" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_31", "31"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(CurrencyStyle.this, index, useUpper); }
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    /**
     * The sample is plain ASCII only, because C, U, R, E, N and Y are all unchanged capitals in
     * the tables.
     */
    @Override public String getUpperSample() { return "CURRENCY"; }
    @Override public String getLowerSample() { return "₣ØN₮"; }
    @Override public boolean isItalic() { return false; }
    @Override public boolean isBold() { return false; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    /**
     * Only indices 1, 3, 5, 8, 14, 15, 19 and 22 differ from the plain capital letter; every other
     * position holds the capital itself.
     */
    private static final CharSequence[] GLYPHS_UPP = {
        "A", "฿", "C", "Đ", "E", "₣", "G", "H", "\u0142", "J", "K", "L", "M",
        "N", "Ø", "₱", "Q", "R", "S", "₮", "U", "V", "₩", "X", "Y", "Z" };
    /**
     * Holds exactly the same 26 entries as GLYPHS_UPP, capitals included.
     */
    private static final CharSequence[] GLYPHS_LOW = {
        "A", "฿", "C", "Đ", "E", "₣", "G", "H", "\u0142", "J", "K", "L", "M",
        "N", "Ø", "₱", "Q", "R", "S", "₮", "U", "V", "₩", "X", "Y", "Z" };
}
