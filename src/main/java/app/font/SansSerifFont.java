/*
 * Defines a style whose 52 glyphs are supplementary code points held as UTF-16 surrogate pairs,
 * each two chars long. The upper table runs through 26 consecutive code points, and the lower
 * table picks up where it stops, so both depend on strict alphabetical order. getGlyph relies on
 * GlyphLookup.glyphAt, which rejects keys outside 97 to 122 and otherwise indexes by key minus 97.
 * Both arrays are recreated on each call, and the metrics are neutral.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Sans serif font
 */
public final class SansSerifFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Nine surrogate pairs, 18 chars. Their code points lie outside both glyph tables, so the
        // preview is not built from getGlyph output.
        return "\uD835\uDE7C\uD835\uDE98\uD835\uDE97\uD835\uDE98\uD835\uDE9C\uD835\uDE99\uD835\uDE8A\uD835\uDE8C\uD835\uDE8E";
    }

    @Override
    public String getLowerSample() {
        return "\uD835\uDE41\uD835\uDE4A\uD835\uDE49\uD835\uDE4F";
    }

    @Override
    public String getPosition() {
        // Key font_27, with "27" as the fallback.
        return AppPreferences.preferences.getString("font_27", "27");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Entry i is 0xDE3C + i, so 'z' (122) reaches index 25, 0xDE55.
        return new CharSequence[]{
                "\uD835\uDE3C", "\uD835\uDE3D", "\uD835\uDE3E", "\uD835\uDE3F",
                "\uD835\uDE40", "\uD835\uDE41", "\uD835\uDE42", "\uD835\uDE43",
                "\uD835\uDE44", "\uD835\uDE45", "\uD835\uDE46", "\uD835\uDE47",
                "\uD835\uDE48", "\uD835\uDE49", "\uD835\uDE4A", "\uD835\uDE4B",
                "\uD835\uDE4C", "\uD835\uDE4D", "\uD835\uDE4E", "\uD835\uDE4F",
                "\uD835\uDE50", "\uD835\uDE51", "\uD835\uDE52", "\uD835\uDE53",
                "\uD835\uDE54", "\uD835\uDE55"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Runs from 0xDE56 to 0xDE6F, one code point per letter, starting right after the upper
        // table.
        return new CharSequence[]{
                "\uD835\uDE56", "\uD835\uDE57", "\uD835\uDE58", "\uD835\uDE59",
                "\uD835\uDE5A", "\uD835\uDE5B", "\uD835\uDE5C", "\uD835\uDE5D",
                "\uD835\uDE5E", "\uD835\uDE5F", "\uD835\uDE60", "\uD835\uDE61",
                "\uD835\uDE62", "\uD835\uDE63", "\uD835\uDE64", "\uD835\uDE65",
                "\uD835\uDE66", "\uD835\uDE67", "\uD835\uDE68", "\uD835\uDE69",
                "\uD835\uDE6A", "\uD835\uDE6B", "\uD835\uDE6C", "\uD835\uDE6D",
                "\uD835\uDE6E", "\uD835\uDE6F"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // Upper true with a key like '5' (53) still returns null, because the range check comes
        // before the case branch.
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
