/*
 * Offers a style that takes each letter's glyph from a different set of characters, mixing single
 * chars, surrogate pairs with more than one high surrogate value, and a plain ASCII letter. The
 * upper and lower tables differ, so the case flag passed to getGlyph changes the output. Lookup is
 * the shared GlyphLookup.glyphAt, which indexes freshly built arrays by key minus 97.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Font mixing glyphs of several styles and scripts.
 */
public final class ScriptVariantFont implements FontStyle {

    @Override
    public String getPosition() {
        // Key font_8, with "8" as the fallback.
        return AppPreferences.preferences.getString("font_8", "8");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Entries range from one char to a two-char pair, so glyph length has to be read per entry
        // rather than assumed.
        return new CharSequence[]{
                "\uD835\uDD38", "\uD835\uDDD5", "\uD800\uDEA2", "\uFF24", "\uD835\uDF94", "\uD835\uDC39", "\u0262",
                "\u0397", "\u0196", "\uD835\uDE79", "\uD835\uDDDE", "\uD801\uDC1B", "\u13B7", "\uD835\uDC75",
                "\u0AE6", "\u2CA2", "\uD835\uDE80", "\u13D2", "\uD835\uDE1A", "\uD835\uDE83", "\u054D",
                "\uD835\uDE85", "\uD835\uDCE6", "\uD800\uDEB4", "\u2CA8", "\u2124"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Entry 21 is plain v, since key 'v' (118) minus 97 gives 21.
        return new CharSequence[]{
                "\u0251", "\uD835\uDE23", "\uFF43", "\uD835\uDC85", "\uD835\uDD8A", "\uD835\uDE8F", "\uD835\uDCF0", "\u04BB", "\u2148", "\uD835\uDCBF",
                "\uD835\uDE94", "\uD835\uDE10", "\uFF4D", "\uD835\uDD93", "\u0585", "\uD835\uDE99", "\uD835\uDC92", "\uD835\uDD2F", "\uD835\uDCFC",
                "\uD835\uDE01", "\uD835\uDDCE", "v", "\uD835\uDC64", "\uD835\uDCCD", "\uD835\uDC66", "\uD835\uDE07"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        return GlyphLookup.glyphAt(this, key, upper);
    }

    @Override
    public float getScale() {
        return 1;
    }

    @Override
    public float getWidth() {
        return 1;
    }

    @Override
    public float getSpacing() {
        return 0;
    }

    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public boolean isItalic() {
        return false;
    }

    @Override
    public String getUpperSample() {
        // Three code points taken from the tables; the last is a pair, so the string is four chars
        // long.
        return "\u13B7\u2148\uD835\uDCCD";
    }

    @Override
    public String getLowerSample() {
        return "\uD835\uDE8F\u0585\uD835\uDD93\uD835\uDE35";
    }
}
