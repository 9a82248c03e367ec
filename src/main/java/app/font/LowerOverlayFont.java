/*
 * Provides a style in which each glyph is the original Latin letter followed by one appended code
 * point, giving two-char entries in both tables. getGlyph forwards to GlyphLookup.glyphAt, which
 * accepts only key codes 97 to 122. It indexes the upper table when asked, falling back to the
 * lower one if that index fails. Tables are rebuilt on every call, and the metrics are neutral.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Lower overlay font
 */
public final class LowerOverlayFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Hand-written preview in the same letter-plus-mark pattern, with only the first letter in
        // upper case.
        return "U\u035Fn\u035Fd\u035Fe\u035Fr\u035Fl\u035Fi\u035Fn\u035Fe\u035F";
    }

    @Override
    public String getLowerSample() {
        return "f\u035Fo\u035Fn\u035Ft\u035F";
    }

    @Override
    public String getPosition() {
        // Key font_39, with "39" as the fallback.
        return AppPreferences.preferences.getString("font_39", "39");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Example: key 'u' (117) gives index 20, U plus the appended code point.
        return new CharSequence[]{
                "A\u035F", "B\u035F", "C\u035F", "D\u035F", "E\u035F", "F\u035F", "G\u035F",
                "H\u035F", "I\u035F", "J\u035F", "K\u035F", "L\u035F", "M\u035F", "N\u035F",
                "O\u035F", "P\u035F", "Q\u035F", "R\u035F", "S\u035F", "T\u035F", "U\u035F",
                "V\u035F", "W\u035F", "X\u035F", "Y\u035F", "Z\u035F"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        return new CharSequence[]{
                "a\u035F", "b\u035F", "c\u035F", "d\u035F", "e\u035F", "f\u035F", "g\u035F",
                "h\u035F", "i\u035F", "j\u035F", "k\u035F", "l\u035F", "m\u035F", "n\u035F",
                "o\u035F", "p\u035F", "q\u035F", "r\u035F", "s\u035F", "t\u035F", "u\u035F",
                "v\u035F", "w\u035F", "x\u035F", "y\u035F", "z\u035F"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // Non-letter keys, such as a digit or a space, return null rather than a glyph.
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
