/*
 * Supplies a style that draws each letter from a mix of sources: some entries are plain ASCII,
 * some are single BMP chars, and some are surrogate pairs. Because of that mix, a glyph returned
 * by getGlyph may be one or two chars long, and anything that inserts it must use its real length.
 * GlyphLookup.glyphAt picks entry key minus 97 from the upper or lower table, and each table is
 * rebuilt on every call.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Letter variant font
 */
public final class LetterVariantFont implements FontStyle {
    @Override
    public String getUpperSample() {
        return "\u039C\uD835\uDCBE\uD835\uDD354";
    }

    @Override
    public String getLowerSample() {
        return "\uFF46\u03C3\uD835\uDCF7\uFF34";
    }

    @Override
    public String getPosition() {
        // Key font_36, with "36" as the fallback.
        return AppPreferences.preferences.getString("font_36", "36");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // The two tables differ, so the case flag changes the result. For 'q' (113), index 16 here
        // is a single non-ASCII char, while the lower table holds a plain q.
        return new CharSequence[]{
                "A", "\uD835\uDD53",
                "\uD835\uDC1C", "\uD835\uDC1D",
                "\uD835\uDD3C", "\uFF46",
                "\uD835\uDC20", "\u0126", "\uD835\uDD5A", "\u0134", "\u24C0",
                "\uD835\uDCC1", "\u039C", "\u03B7", "O", "P", "\u211A", "\uFF52",
                "S", "\uFF34", "U", "\uD835\uDD33", "\uD835\uDC30",
                "\u0416", "\uFF59", "Z"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Also 26 entries in key order; entry 18 is plain s and entry 25 is plain z.
        return new CharSequence[]{
                "\uD835\uDC1A", "\u0E52", "\uD835\uDD20", "\u24B9", "\uD835\uDC86",
                "\u24BB", "\u011E", "\uD835\uDCD7", "\uD835\uDCBE", "\u05DF",
                "\uD835\uDCF4", "\u2113", "\uD835\uDD2A", "\uD835\uDCF7",
                "\u03C3", "\u2119", "q", "\uD835\uDC2B", "s", "\uD835\uDCFD",
                "\u00F9", "\u03BD", "\uFF57", "\uD835\uDD35", "\uFF59", "z"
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
}
