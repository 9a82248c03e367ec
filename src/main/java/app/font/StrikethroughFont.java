package app.font;

import app.settings.AppPreferences;

public final class StrikethroughFont implements FontStyle {
    /**
     * Preference read with font_22 and 22, following the pattern shared by the font classes.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_22", "22"); }
    @Override public CharSequence[] getLowerGlyphs() {
        return new CharSequence[] {
                "a\u0336", "b\u0336", "c\u0336", "d\u0336", "e\u0336", "f\u0336", "g\u0336", "h\u0336", "i\u0336",
                "j\u0336", "k\u0336", "l\u0336", "m\u0336", "n\u0336", "o\u0336", "p\u0336", "q\u0336", "r\u0336",
                "s\u0336", "t\u0336", "u\u0336", "v\u0336", "w\u0336", "x\u0336", "y\u0336", "z\u0336"
        };
    }
    @Override public CharSequence getGlyph(final int key, final boolean isUpperCase) { return FontStyle.GlyphLookup.glyphAt(this, key, isUpperCase); }
    @Override public float getWidth() { return 1F; }
    @Override public float getSpacing() { return 0F; }
    @Override public float getScale() { return 1F; }
    @Override public boolean isBold() { return false; }
    @Override public boolean isItalic() { return false; }
    @Override public CharSequence[] getUpperGlyphs() {
        return new CharSequence[] {
                "A\u0336", "B\u0336", "C\u0336", "D\u0336", "E\u0336", "F\u0336", "G\u0336", "H\u0336", "I\u0336",
                "J\u0336", "K\u0336", "L\u0336", "M\u0336", "N\u0336", "O\u0336", "P\u0336", "Q\u0336", "R\u0336",
                "S\u0336", "T\u0336", "U\u0336", "V\u0336", "W\u0336", "X\u0336", "Y\u0336", "Z\u0336"
        };
    }
    /**
     * Spells Strike with the suffix after each letter; only the first letter is upper case.
     */
    @Override public String getUpperSample() { return "S\u0336t\u0336r\u0336i\u0336k\u0336e\u0336"; }
    @Override public String getLowerSample() { return "f\u0336o\u0336n\u0336t\u0336"; }
}
