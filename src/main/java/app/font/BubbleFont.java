/*
 * A FontStyle whose glyphs are two 26-entry tables of circled letters, index 0 to 25 in key order.
 * Lookup is handed to GlyphLookup with this style, the key and the case flag. Scale, width,
 * spacing and the bold and italic flags keep their neutral values, and the preview text is built
 * from the same tables.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Bubble font
 */
public final class BubbleFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // The first char comes from the upper table at index 1 and the other five from the lower
        // table, so this preview mixes the two cases.
        return "\u24B7\u24E4\u24D1\u24D1\u24DB\u24D4";
    }

    @Override
    public String getLowerSample() {
        // All four chars come from the lower table.
        return "\u24D5\u24DE\u24DD\u24E3";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_38", or "38" when nothing is stored.
        return AppPreferences.instance.getString("font_38", "38");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Circled capitals from U+24B6, one char each, in key order.
        return new CharSequence[]{
                "\u24B6", "\u24B7", "\u24B8", "\u24B9", "\u24BA", "\u24BB", "\u24BC",
                "\u24BD", "\u24BE", "\u24BF", "\u24C0", "\u24C1", "\u24C2", "\u24C3",
                "\u24C4", "\u24C5", "\u24C6", "\u24C7", "\u24C8", "\u24C9", "\u24CA",
                "\u24CB", "\u24CC", "\u24CD", "\u24CE", "\u24CF"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Circled small letters from U+24D0.
        return new CharSequence[]{
                "\u24D0", "\u24D1", "\u24D2", "\u24D3", "\u24D4", "\u24D5", "\u24D6",
                "\u24D7", "\u24D8", "\u24D9", "\u24DA", "\u24DB", "\u24DC", "\u24DD",
                "\u24DE", "\u24DF", "\u24E0", "\u24E1", "\u24E2", "\u24E3", "\u24E4",
                "\u24E5", "\u24E6", "\u24E7", "\u24E8", "\u24E9"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        return GlyphLookup.glyphAt(this, key, upper);
    }

    @Override
    public float getScale() {
        // Scale 1, width 1 and spacing 0 match CategoryItem. The two styles differ only in their
        // tables, their preview text and their preference key.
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
