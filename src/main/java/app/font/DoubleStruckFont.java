/*
 * Defines a text style whose 52 glyphs are each a single supplementary code point stored as a
 * UTF-16 surrogate pair, so every entry is two chars but one code point. GlyphLookup.glyphAt maps
 * a key code to index key minus 97 in the upper or lower table, and both tables are rebuilt on
 * every call. The position comes from stored preferences, and the metric methods report plain
 * scale, width and spacing.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Bold Fraktur font
 */
public final class DoubleStruckFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // The final element is a single char rather than a pair, so the preview's char length is
        // not simply twice its letter count.
        return "\uD835\uDD09\uD835\uDD2C\uD835\uDD2B\uD835\uDD31\u2128";
    }

    @Override
    public String getLowerSample() {
        return "\uD835\uDD71\uD835\uDD94\uD835\uDD93\uD835\uDD99";
    }

    @Override
    public String getPosition() {
        // Key font_25, with "25" as the fallback.
        return AppPreferences.preferences.getString("font_25", "25");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // The low surrogates run without gaps from the first entry to the last, so entry i is the
        // first code point plus i. Keeping that order is what lets key minus 97 pick the right
        // letter.
        return new CharSequence[] {
                "\uD835\uDD6C","\uD835\uDD6D","\uD835\uDD6E","\uD835\uDD6F","\uD835\uDD70","\uD835\uDD71","\uD835\uDD72",
                "\uD835\uDD73","\uD835\uDD74","\uD835\uDD75","\uD835\uDD76","\uD835\uDD77","\uD835\uDD78","\uD835\uDD79",
                "\uD835\uDD7A","\uD835\uDD7B","\uD835\uDD7C","\uD835\uDD7D","\uD835\uDD7E","\uD835\uDD7F","\uD835\uDD80",
                "\uD835\uDD81","\uD835\uDD82","\uD835\uDD83","\uD835\uDD84","\uD835\uDD85"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Continues directly after the upper table's last code point, again one step per letter.
        return new CharSequence[]{
                "\uD835\uDD86","\uD835\uDD87","\uD835\uDD88","\uD835\uDD89","\uD835\uDD8A","\uD835\uDD8B","\uD835\uDD8C",
                "\uD835\uDD8D","\uD835\uDD8E","\uD835\uDD8F","\uD835\uDD90","\uD835\uDD91","\uD835\uDD92","\uD835\uDD93",
                "\uD835\uDD94","\uD835\uDD95","\uD835\uDD96","\uD835\uDD97","\uD835\uDD98","\uD835\uDD99","\uD835\uDD9A",
                "\uD835\uDD9B","\uD835\uDD9C","\uD835\uDD9D","\uD835\uDD9E","\uD835\uDD9F"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // Example: key 'b' (98) with upper false gives index 1, the second pair in the lower
        // table.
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
