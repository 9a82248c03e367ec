package app.font;

import app.settings.AppPreferences;

public final class CombiningFont implements FontStyle {
    /**
     * Passes the key font_21 and the value 21 to AppPreferences.instance.getString; the key suffix
     * and the value carry the same number, as in each font class here.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_21", "21"); }
    @Override public CharSequence[] getLowerGlyphs() {
        return new CharSequence[] {
                "a\u033D\u0353", "b\u033D\u0353", "c\u033D\u0353", "d\u033D\u0353", "e\u033D\u0353", "f\u033D\u0353", "g\u033D\u0353", "h\u033D\u0353", "i\u033D\u0353",
                "j\u033D\u0353", "k\u033D\u0353", "l\u033D\u0353", "m\u033D\u0353", "n\u033D\u0353", "o\u033D\u0353", "p\u033D\u0353", "q\u033D\u0353", "r\u033D\u0353",
                "s\u033D\u0353", "t\u033D\u0353", "u\u033D\u0353", "v\u033D\u0353", "w\u033D\u0353", "x\u033D\u0353", "y\u033D\u0353", "z\u033D\u0353"
        };
    }
    /**
     * Does no indexing itself: hands this instance, the key and the case flag to
     * FontStyle.GlyphLookup.glyphAt, so key handling and out-of-range behaviour are decided there.
     */
    @Override public CharSequence getGlyph(final int key, final boolean isUpperCase) { return FontStyle.GlyphLookup.glyphAt(this, key, isUpperCase); }
    @Override public float getWidth() { return 1F; }
    @Override public float getSpacing() { return 0F; }
    @Override public float getScale() { return 1F; }
    @Override public boolean isBold() { return false; }
    @Override public boolean isItalic() { return false; }
    @Override public CharSequence[] getUpperGlyphs() {
        return new CharSequence[] {
                "A\u033D\u0353", "B\u033D\u0353", "C\u033D\u0353", "D\u033D\u0353", "E\u033D\u0353", "F\u033D\u0353", "G\u033D\u0353", "H\u033D\u0353", "I\u033D\u0353",
                "J\u033D\u0353", "K\u033D\u0353", "L\u033D\u0353", "M\u033D\u0353", "N\u033D\u0353", "O\u033D\u0353", "P\u033D\u0353", "Q\u033D\u0353", "R\u033D\u0353",
                "S\u033D\u0353", "T\u033D\u0353", "U\u033D\u0353", "V\u033D\u0353", "W\u033D\u0353", "X\u033D\u0353", "Y\u033D\u0353", "Z\u033D\u0353"
        };
    }
    /**
     * Spells Star with the same suffix after each letter; only the first letter is upper case.
     */
    @Override public String getUpperSample() { return "S\u033D\u0353t\u033D\u0353a\u033D\u0353r\u033D\u0353"; }
    @Override public String getLowerSample() { return "f\u033D\u0353o\u033D\u0353n\u033D\u0353t\u033D\u0353"; }
}
