/*
 * Supplies the subscript style, where shifted and unshifted keys map to the same glyphs, with
 * plain ASCII where no subscript form exists. The position string comes from AppPreferences,
 * lookups go to GlyphLookup with this instance, and all metrics are constants.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Subscript font
 */
public final class SubscriptFont implements FontStyle {
    @Override
    public String getUpperSample() {
        return "\u2099\u2092\u209C\u2091\u209B";
    }

    @Override
    public String getLowerSample() {
        // Starts with a plain ASCII f, then three table entries (indexes 14, 13 and 19), giving
        // length 4.
        return "f\u2092\u2099\u209C";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_26", or "26" when nothing is stored.
        return AppPreferences.instance.getString("font_26", "26");
    }

    /**
     * The two tables are separate literals with equal content. An edit to one does not reach the
     * other, so change both or shift will alter the output.
     */
    @Override
    public CharSequence[] getUpperGlyphs() {
        // Same as the lower table: there are no subscript capitals.
        return new CharSequence[]{
                "\u2090", "b", "c", "d", "\u2091", "f", "g",
                "\u2095", "\u1D62", "\u2C7C", "\u2096", "\u2097", "\u2098", "\u2099",
                "\u2092", "\u209A", "q", "\u1D63", "\u209B", "\u209C", "\u1D64",
                "\u1D65", "w", "\u2093", "y", "z"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Subscript small letters. Unicode has none for b, c, d, f, g, q, w, y and z, so those stay plain.
        return new CharSequence[]{
                "\u2090", "b", "c", "d", "\u2091", "f", "g",
                "\u2095", "\u1D62", "\u2C7C", "\u2096", "\u2097", "\u2098", "\u2099",
                "\u2092", "\u209A", "q", "\u1D63", "\u209B", "\u209C", "\u1D64",
                "\u1D65", "w", "\u2093", "y", "z"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // Delegates with this instance to the shared helper.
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
