/*
 * Provides a style that keeps each Latin letter and appends the same pair of code points after it,
 * so every glyph is three chars. GlyphLookup.glyphAt maps key codes 97 to 122 onto indices 0 to
 * 25. It reads the upper table when the case flag is set, falling back to the lower table if that
 * read fails. Both tables are rebuilt on each call, the position comes from preferences, and the
 * metrics are neutral.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Font with an inverted breve and a diaeresis on each letter
 */
public final class UnderDiacriticFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // A three-letter preview, nine chars long, built by hand in the same pattern rather than
        // through getGlyph.
        return "S\u0311\u0308a\u0311\u0308d\u0311\u0308";
    }

    @Override
    public String getLowerSample() {
        return "f\u0311\u0308o\u0311\u0308n\u0311\u0308t\u0311\u0308";
    }

    @Override
    public String getPosition() {
        // Key font_12, with "12" as the fallback.
        return AppPreferences.preferences.getString("font_12", "12");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Kept in A to Z order because the index is the key minus 97; for example, 'm' (109) reads
        // entry 12, M plus the two code points.
        return new CharSequence[]{
                "A\u0311\u0308", "B\u0311\u0308", "C\u0311\u0308", "D\u0311\u0308", "E\u0311\u0308", "F\u0311\u0308", "G\u0311\u0308",
                "H\u0311\u0308", "I\u0311\u0308", "J\u0311\u0308", "K\u0311\u0308", "L\u0311\u0308", "M\u0311\u0308", "N\u0311\u0308",
                "O\u0311\u0308", "P\u0311\u0308", "Q\u0311\u0308", "R\u0311\u0308", "S\u0311\u0308", "T\u0311\u0308", "U\u0311\u0308",
                "V\u0311\u0308", "W\u0311\u0308", "X\u0311\u0308", "Y\u0311\u0308", "Z\u0311\u0308"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // The lower-case letters carry the same two appended code points in the same order as the
        // upper table.
        return new CharSequence[]{
                "a\u0311\u0308", "b\u0311\u0308", "c\u0311\u0308", "d\u0311\u0308", "e\u0311\u0308", "f\u0311\u0308", "g\u0311\u0308",
                "h\u0311\u0308", "i\u0311\u0308", "j\u0311\u0308", "k\u0311\u0308", "l\u0311\u0308", "m\u0311\u0308", "n\u0311\u0308",
                "o\u0311\u0308", "p\u0311\u0308", "q\u0311\u0308", "r\u0311\u0308", "s\u0311\u0308", "t\u0311\u0308", "u\u0311\u0308",
                "v\u0311\u0308", "w\u0311\u0308", "x\u0311\u0308", "y\u0311\u0308", "z\u0311\u0308"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // For any key outside 'a' to 'z', including upper-case codes such as 'A' (65), the result
        // is null.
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
        // Not bold or italic, so any emphasis comes only from the appended code points.
        return false;
    }

    @Override
    public boolean isItalic() {
        return false;
    }
}
