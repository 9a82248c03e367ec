package app.font;

import app.settings.AppPreferences;

/** Font style that follows each letter with a combining mark. */
public final class CombiningStyle implements FontStyle {
    /**
     * Uses preference key "font_1" and passes "1" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_1", "1"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(CombiningStyle.this, index, useUpper); }
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    /**
     * Only the leading B pair comes from GLYPHS_UPP, at index 1. The other four pairs match
     * GLYPHS_LOW entries.
     */
    @Override public String getUpperSample() { return "B\u0488i\u0488r\u0488d\u0488s\u0488"; }
    @Override public String getLowerSample() { return "f\u0488o\u0488n\u0488t\u0488"; }
    @Override public boolean isItalic() { return false; }
    /**
     * This is one of two styles here that report bold as true; the other style values stay
     * neutral.
     */
    @Override public boolean isBold() { return true; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    private static final CharSequence[] GLYPHS_UPP = {
        "A\u0488", "B\u0488", "C\u0488", "D\u0488",
        "E\u0488", "F\u0488", "G\u0488", "H\u0488",
        "I\u0488", "J\u0488", "K\u0488", "L\u0488",
        "M\u0488", "N\u0488", "O\u0488", "P\u0488",
        "Q\u0488", "R\u0488", "S\u0488", "T\u0488",
        "U\u0488", "V\u0488", "W\u0488", "X\u0488",
        "Y\u0488", "Z\u0488" };
    /**
     * Each entry pairs a lower-case ASCII letter with the same mark, in alphabetical order.
     */
    private static final CharSequence[] GLYPHS_LOW = {
        "a\u0488", "b\u0488", "c\u0488", "d\u0488",
        "e\u0488", "f\u0488", "g\u0488", "h\u0488",
        "i\u0488", "j\u0488", "k\u0488", "l\u0488",
        "m\u0488", "n\u0488", "o\u0488", "p\u0488",
        "q\u0488", "r\u0488", "s\u0488", "t\u0488",
        "u\u0488", "v\u0488", "w\u0488", "x\u0488",
        "y\u0488", "z\u0488" };
}
