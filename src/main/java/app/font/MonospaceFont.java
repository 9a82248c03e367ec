/*
 * Provides the monospace text style as fixed data plus one preference read: 26-entry capital and
 * small glyph tables, preview strings, and a position string. getGlyph forwards each key and case
 * flag to GlyphLookup along with this instance. The size, spacing and style getters return
 * constants.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Monospace font
 */
public final class MonospaceFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Four surrogate pairs, so its length is 8. Its first glyph is the same pair as index 12
        // of the upper table.
        return "\uD835\uDE7C\uD835\uDE98\uD835\uDE97\uD835\uDE98";
    }

    @Override
    public String getLowerSample() {
        return "\uD835\uDE8F\uD835\uDE98\uD835\uDE97\uD835\uDE9D";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_18", or "18" when nothing is stored.
        return AppPreferences.instance.getString("font_18", "18");
    }

    /**
     * Entries run in an unbroken sequence, so each low surrogate is 0xDE70 plus the index. For
     * example, index 12 gives 0xDE7C.
     */
    @Override
    public CharSequence[] getUpperGlyphs() {
        // Mathematical monospace capitals from U+1D670, one surrogate pair each, in key order.
        return new CharSequence[]{
                "\uD835\uDE70", "\uD835\uDE71", "\uD835\uDE72", "\uD835\uDE73", "\uD835\uDE74", "\uD835\uDE75", "\uD835\uDE76",
                "\uD835\uDE77", "\uD835\uDE78", "\uD835\uDE79", "\uD835\uDE7A", "\uD835\uDE7B", "\uD835\uDE7C", "\uD835\uDE7D",
                "\uD835\uDE7E", "\uD835\uDE7F", "\uD835\uDE80", "\uD835\uDE81", "\uD835\uDE82", "\uD835\uDE83", "\uD835\uDE84",
                "\uD835\uDE85", "\uD835\uDE86", "\uD835\uDE87", "\uD835\uDE88", "\uD835\uDE89"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Mathematical monospace small letters from U+1D68A.
        return new CharSequence[]{
                "\uD835\uDE8A", "\uD835\uDE8B", "\uD835\uDE8C", "\uD835\uDE8D", "\uD835\uDE8E", "\uD835\uDE8F", "\uD835\uDE90",
                "\uD835\uDE91", "\uD835\uDE92", "\uD835\uDE93", "\uD835\uDE94", "\uD835\uDE95", "\uD835\uDE96", "\uD835\uDE97",
                "\uD835\uDE98", "\uD835\uDE99", "\uD835\uDE9A", "\uD835\uDE9B", "\uD835\uDE9C", "\uD835\uDE9D", "\uD835\uDE9E",
                "\uD835\uDE9F", "\uD835\uDEA0", "\uD835\uDEA1", "\uD835\uDEA2", "\uD835\uDEA3"
        };
    }

    /**
     * Same shared lookup as the other styles; nothing here is specific to monospace.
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

    /**
     * Both style flags are constant false here.
     */
    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public boolean isItalic() {
        return false;
    }
}
