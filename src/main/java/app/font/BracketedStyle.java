/*
 * Supplies a letter style whose two 26-entry tables hold bracketed letters, one table per case,
 * together with preview samples and fixed style values. Single glyphs are fetched by handing this
 * instance to FontStyle.GlyphLookup.glyphAt, and the tables leave the class only as copies.
 */
package app.font;

import app.settings.AppPreferences;

/** Font style wrapping each letter in lenticular brackets. */
public final class BracketedStyle implements FontStyle {
    /**
     * Reads the preference stored under key "font_5" and passes "5" as the fallback argument.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_5", "5"); }
    @Override public CharSequence getGlyph(int index, boolean useUpper) { return FontStyle.GlyphLookup.glyphAt(BracketedStyle.this, index, useUpper); }
    /**
     * Hands out a copy so that a caller writing into the array cannot alter the shared static
     * table.
     */
    @Override public CharSequence[] getUpperGlyphs() { return GLYPHS_UPP.clone(); }
    @Override public CharSequence[] getLowerGlyphs() { return GLYPHS_LOW.clone(); }
    @Override public String getUpperSample() { return "【F】【u】【l】【l】"; }
    @Override public String getLowerSample() { return "【f】【o】【n】【t】"; }
    @Override public boolean isItalic() { return false; }
    @Override public boolean isBold() { return false; }
    @Override public float getScale() { return 1.0f; }
    @Override public float getWidth() { return 1.0f; }
    @Override public float getSpacing() { return 0.0f; }

    /**
     * Each entry is three chars: an ASCII capital between two lenticular brackets, with A at index
     * 0 and Z at index 25.
     */
    private static final CharSequence[] GLYPHS_UPP = {
        "【A】", "【B】", "【C】", "【D】", "【E】", "【F】", "【G】", "【H】", "【I】", "【J】", "【K】", "【L】", "【M】",
        "【N】", "【O】", "【P】", "【Q】", "【R】", "【S】", "【T】", "【U】", "【V】", "【W】", "【X】", "【Y】", "【Z】" };
    private static final CharSequence[] GLYPHS_LOW = {
        "【a】", "【b】", "【c】", "【d】", "【e】", "【f】", "【g】", "【h】", "【i】", "【j】", "【k】", "【l】", "【m】",
        "【n】", "【o】", "【p】", "【q】", "【r】", "【s】", "【t】", "【u】", "【v】", "【w】", "【x】", "【y】", "【z】" };
}
