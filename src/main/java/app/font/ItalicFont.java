/*
 * Defines the italic text style from fixed data: preview strings, capital and small glyph tables
 * indexed 0 to 25 in letter order, a position string from AppPreferences, and constant size and
 * style values. getGlyph passes lookups with this instance to the shared GlyphLookup helper.
 * Nothing is cached or stored between calls.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Italic font
 */
public final class ItalicFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Six surrogate pairs, so length() is 12. The lower sample below has four pairs, so its
        // length is 8.
        return "\uD835\uDC3C\uD835\uDC61\uD835\uDC4E\uD835\uDC59\uD835\uDC56\uD835\uDC50";
    }

    @Override
    public String getLowerSample() {
        return "\uD835\uDC53\uD835\uDC5C\uD835\uDC5B\uD835\uDC61";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_9", or "9" when nothing is stored.
        return AppPreferences.instance.getString("font_9", "9");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Mathematical italic capitals from U+1D434, one surrogate pair each, in key order.
        return new CharSequence[]{
                "\uD835\uDC34", "\uD835\uDC35", "\uD835\uDC36", "\uD835\uDC37", "\uD835\uDC38", "\uD835\uDC39", "\uD835\uDC3A",
                "\uD835\uDC3B", "\uD835\uDC3C", "\uD835\uDC3D", "\uD835\uDC3E", "\uD835\uDC3F", "\uD835\uDC40", "\uD835\uDC41",
                "\uD835\uDC42", "\uD835\uDC43", "\uD835\uDC44", "\uD835\uDC45", "\uD835\uDC46", "\uD835\uDC47", "\uD835\uDC48",
                "\uD835\uDC49", "\uD835\uDC4A", "\uD835\uDC4B", "\uD835\uDC4C", "\uD835\uDC4D"
        };
    }

    /**
     * Index 7 is one char while the other 25 entries are pairs, so glyph lengths in this table
     * differ.
     */
    @Override
    public CharSequence[] getLowerGlyphs() {
        // Mathematical italic small letters from U+1D44E. The block has no italic h, so index 7 is
        // U+210E, the Planck constant sign, which is that letter.
        return new CharSequence[]{
                "\uD835\uDC4E", "\uD835\uDC4F", "\uD835\uDC50", "\uD835\uDC51", "\uD835\uDC52", "\uD835\uDC53", "\uD835\uDC54",
                "\u210E", "\uD835\uDC56", "\uD835\uDC57", "\uD835\uDC58", "\uD835\uDC59", "\uD835\uDC5A", "\uD835\uDC5B",
                "\uD835\uDC5C", "\uD835\uDC5D", "\uD835\uDC5E", "\uD835\uDC5F", "\uD835\uDC60", "\uD835\uDC61", "\uD835\uDC62",
                "\uD835\uDC63", "\uD835\uDC64", "\uD835\uDC65", "\uD835\uDC66", "\uD835\uDC67"
        };
    }

    /**
     * Delegates with this instance, like every other style shown.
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
     * Constant, not read from preferences. Here isBold is true and isItalic is false.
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
