/*
 * Supplies the script text style. Its tables map key indexes 0 to 25 to glyphs drawn from two
 * Unicode blocks, its preview strings show a few of them, and its position comes from
 * AppPreferences. getGlyph delegates to GlyphLookup with this instance, and the remaining getters
 * return constants.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Script font
 */
public final class ScriptFont implements FontStyle {
    @Override
    public String getUpperSample() {
        return "\uD835\uDCAE\uD835\uDCB8\uD835\uDCC7\uD835\uDCBE\uD835\uDCC5\uD835\uDCC9";
    }

    @Override
    public String getLowerSample() {
        // Mixes three surrogate pairs with one single char, so its four letters take 7 chars. The
        // single char is the same as index 14 of the lower table.
        return "\uD835\uDCBB\u2134\uD835\uDCC3\uD835\uDCC9";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_15", or "15" when nothing is stored.
        return AppPreferences.instance.getString("font_15", "15");
    }

    /**
     * Entries 1, 4, 5, 7, 8, 11, 12 and 17 are single chars and the rest are pairs.
     */
    @Override
    public CharSequence[] getUpperGlyphs() {
        // Mathematical script capitals from U+1D49C. B, E, F, H, I, L, M and R are not in that block
        // and come from Letterlike Symbols (U+212C, U+2130, ...), so those entries are one char.
        return new CharSequence[]{
                "\uD835\uDC9C", "\u212C", "\uD835\uDC9E", "\uD835\uDC9F", "\u2130", "\u2131", "\uD835\uDCA2",
                "\u210B", "\u2110", "\uD835\uDCA5", "\uD835\uDCA6", "\u2112", "\u2133", "\uD835\uDCA9",
                "\uD835\uDCAA", "\uD835\uDCAB", "\uD835\uDCAC", "\u211B", "\uD835\uDCAE", "\uD835\uDCAF", "\uD835\uDCB0",
                "\uD835\uDCB1", "\uD835\uDCB2", "\uD835\uDCB3", "\uD835\uDCB4", "\uD835\uDCB5"
        };
    }

    /**
     * Indexes 4, 6 and 14 hold those single chars, so these are the only one-char entries in the
     * table.
     */
    @Override
    public CharSequence[] getLowerGlyphs() {
        // Mathematical script small letters from U+1D4B6; e, g and o come from Letterlike Symbols.
        return new CharSequence[]{
                "\uD835\uDCB6", "\uD835\uDCB7", "\uD835\uDCB8", "\uD835\uDCB9", "\u212F", "\uD835\uDCBB", "\u210A",
                "\uD835\uDCBD", "\uD835\uDCBE", "\uD835\uDCBF", "\uD835\uDCC0", "\uD835\uDCC1", "\uD835\uDCC2", "\uD835\uDCC3",
                "\u2134", "\uD835\uDCC5", "\uD835\uDCC6", "\uD835\uDCC7", "\uD835\uDCC8", "\uD835\uDCC9", "\uD835\uDCCA",
                "\uD835\uDCCB", "\uD835\uDCCC", "\uD835\uDCCD", "\uD835\uDCCE", "\uD835\uDCCF"
        };
    }

    /**
     * Delegates with this instance, like the other styles.
     */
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
