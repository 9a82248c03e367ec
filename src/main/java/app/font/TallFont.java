/*
 * Supplies a sans-serif text style: two tables of 26 surrogate-pair glyphs in letter order, fixed
 * preview strings, a position string from AppPreferences and constant metrics. getGlyph delegates
 * to GlyphLookup with this instance, and no state is kept.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Tall font
 */
public final class TallFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Four surrogate pairs, so its length is 8. The first is upper index 19, and the other
        // three are lower-table entries at indexes 0, 11 and 11.
        return "\uD835\uDDB3\uD835\uDDBA\uD835\uDDC5\uD835\uDDC5";
    }

    @Override
    public String getLowerSample() {
        return "\uD835\uDDBF\uD835\uDDC8\uD835\uDDC7\uD835\uDDCD";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_13", or "13" when nothing is stored.
        return AppPreferences.instance.getString("font_13", "13");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Mathematical sans-serif capitals from U+1D5A0, one surrogate pair each, in key order.
        return new CharSequence[]{
                "\uD835\uDDA0", "\uD835\uDDA1", "\uD835\uDDA2", "\uD835\uDDA3", "\uD835\uDDA4", "\uD835\uDDA5", "\uD835\uDDA6",
                "\uD835\uDDA7", "\uD835\uDDA8", "\uD835\uDDA9", "\uD835\uDDAA", "\uD835\uDDAB", "\uD835\uDDAC", "\uD835\uDDAD",
                "\uD835\uDDAE", "\uD835\uDDAF", "\uD835\uDDB0", "\uD835\uDDB1", "\uD835\uDDB2", "\uD835\uDDB3", "\uD835\uDDB4",
                "\uD835\uDDB5", "\uD835\uDDB6", "\uD835\uDDB7", "\uD835\uDDB8", "\uD835\uDDB9"
        };
    }

    /**
     * Consecutive low surrogates from 0xDDBA, so index i is 0xDDBA + i. For example, index 11
     * gives 0xDDC5.
     */
    @Override
    public CharSequence[] getLowerGlyphs() {
        // Mathematical sans-serif small letters from U+1D5BA.
        return new CharSequence[]{
                "\uD835\uDDBA", "\uD835\uDDBB", "\uD835\uDDBC", "\uD835\uDDBD", "\uD835\uDDBE", "\uD835\uDDBF", "\uD835\uDDC0",
                "\uD835\uDDC1", "\uD835\uDDC2", "\uD835\uDDC3", "\uD835\uDDC4", "\uD835\uDDC5", "\uD835\uDDC6", "\uD835\uDDC7",
                "\uD835\uDDC8", "\uD835\uDDC9", "\uD835\uDDCA", "\uD835\uDDCB", "\uD835\uDDCC", "\uD835\uDDCD", "\uD835\uDDCE",
                "\uD835\uDDCF", "\uD835\uDDD0", "\uD835\uDDD1", "\uD835\uDDD2", "\uD835\uDDD3"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // Same delegation as every style shown.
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

    /**
     * Constant true, and isItalic stays false; neither reads a preference.
     */
    @Override
    public boolean isBold() {
        return true;
    }

    @Override
    public boolean isItalic() {
        return false;
    }
}
