/*
 * Provides a text style that keeps each Latin letter and appends the same two code points to it,
 * so every glyph is three chars long. Lookup goes through GlyphLookup.glyphAt, which turns a
 * lower-case key code from 97 to 122 into an index from 0 to 25 in the upper or lower table. Each
 * table is built anew on every call. The sort position is read from preferences, and the sizing
 * methods report neutral values: scale and width 1, spacing 0, neither bold nor italic.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Diacritic font - Combines a breve and a diaeresis on each letter.
 */
public final class DiacriticFont implements FontStyle {

    @Override
    public String getPosition() {
        // Looks up font_7 with "7" as the fallback and returns the string unchanged.
        return AppPreferences.preferences.getString("font_7", "7");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Must stay in alphabetical order with exactly 26 entries; if an index falls past a
        // shorter table, glyphAt catches the exception and falls back to the lower-case glyph.
        return new CharSequence[]{
                "A\u0306\u0308", "B\u0306\u0308", "C\u0306\u0308", "D\u0306\u0308", "E\u0306\u0308", "F\u0306\u0308", "G\u0306\u0308",
                "H\u0306\u0308", "I\u0306\u0308", "J\u0306\u0308", "K\u0306\u0308", "L\u0306\u0308", "M\u0306\u0308", "N\u0306\u0308",
                "O\u0306\u0308", "P\u0306\u0308", "Q\u0306\u0308", "R\u0306\u0308", "S\u0306\u0308", "T\u0306\u0308", "U\u0306\u0308",
                "V\u0306\u0308", "W\u0306\u0308", "X\u0306\u0308", "Y\u0306\u0308", "Z\u0306\u0308"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Unlike the upper table, an index past the end of this one is not caught by glyphAt, so
        // this table must also hold all 26 letters.
        return new CharSequence[]{
                "a\u0306\u0308", "b\u0306\u0308", "c\u0306\u0308", "d\u0306\u0308", "e\u0306\u0308", "f\u0306\u0308", "g\u0306\u0308",
                "h\u0306\u0308", "i\u0306\u0308", "j\u0306\u0308", "k\u0306\u0308", "l\u0306\u0308", "m\u0306\u0308", "n\u0306\u0308",
                "o\u0306\u0308", "p\u0306\u0308", "q\u0306\u0308", "r\u0306\u0308", "s\u0306\u0308", "t\u0306\u0308", "u\u0306\u0308",
                "v\u0306\u0308", "w\u0306\u0308", "x\u0306\u0308", "y\u0306\u0308", "z\u0306\u0308"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // Example: key 'z' (122) with upper true returns entry 25 of the upper table, Z plus the
        // two appended code points.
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

    @Override
    public String getUpperSample() {
        // Hand-written in the same three-char form as the tables, with an upper-case first letter
        // and lower-case ones after it.
        return "H\u0306\u0308a\u0306\u0308p\u0306\u0308p\u0306\u0308y\u0306\u0308";
    }

    @Override
    public String getLowerSample() {
        return "f\u0306\u0308o\u0306\u0308n\u0306\u0308t\u0306\u0308";
    }
}
