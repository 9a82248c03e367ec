/*
 * Provides the double-struck text style: preview strings, two 26-entry glyph tables in letter
 * order, a position string read from AppPreferences on each call, and constant metrics. Lookups go
 * through the shared GlyphLookup helper with this instance. The class has no fields, so instances
 * are interchangeable.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Outlined (double-struck) font
 */
public final class OutlinedFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Seven surrogate pairs, so length() is 14.
        return "\uD835\uDD46\uD835\uDD66\uD835\uDD65\uD835\uDD5D\uD835\uDD5A\uD835\uDD5F\uD835\uDD56";
    }

    @Override
    public String getLowerSample() {
        return "\uD835\uDD57\uD835\uDD60\uD835\uDD5F\uD835\uDD65";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_23", or "23" when nothing is stored.
        return AppPreferences.instance.getString("font_23", "23");
    }

    /**
     * Entries 2, 7, 13, 15, 16, 17 and 25 are single chars and the other 19 are pairs, so glyph
     * length varies within the table.
     */
    @Override
    public CharSequence[] getUpperGlyphs() {
        // Mathematical double-struck capitals from U+1D538. C, H, N, P, Q, R and Z come from
        // Letterlike Symbols (U+2102, U+210D, ...).
        return new CharSequence[]{
                "\uD835\uDD38", "\uD835\uDD39", "\u2102", "\uD835\uDD3B", "\uD835\uDD3C", "\uD835\uDD3D", "\uD835\uDD3E",
                "\u210D", "\uD835\uDD40", "\uD835\uDD41", "\uD835\uDD42", "\uD835\uDD43", "\uD835\uDD44", "\u2115",
                "\uD835\uDD46", "\u2119", "\u211A", "\u211D", "\uD835\uDD4A", "\uD835\uDD4B", "\uD835\uDD4C",
                "\uD835\uDD4D", "\uD835\uDD4E", "\uD835\uDD4F", "\uD835\uDD50", "\u2124"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Mathematical double-struck small letters from U+1D552, one surrogate pair each.
        return new CharSequence[]{
                "\uD835\uDD52", "\uD835\uDD53", "\uD835\uDD54", "\uD835\uDD55", "\uD835\uDD56", "\uD835\uDD57", "\uD835\uDD58",
                "\uD835\uDD59", "\uD835\uDD5A", "\uD835\uDD5B", "\uD835\uDD5C", "\uD835\uDD5D", "\uD835\uDD5E", "\uD835\uDD5F",
                "\uD835\uDD60", "\uD835\uDD61", "\uD835\uDD62", "\uD835\uDD63", "\uD835\uDD64", "\uD835\uDD65", "\uD835\uDD66",
                "\uD835\uDD67", "\uD835\uDD68", "\uD835\uDD69", "\uD835\uDD6A", "\uD835\uDD6B"
        };
    }

    /**
     * Delegates to the helper shared by all styles shown.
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
     * Constant true, read from no preference. isItalic below is constant false.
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
