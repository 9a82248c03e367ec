/*
 * Supplies one selectable text style whose glyphs are the plain Latin letters, each followed by
 * the same single appended code point, and which reports itself as bold. getGlyph hands the key
 * code to GlyphLookup.glyphAt, which indexes getUpperGlyphs or getLowerGlyphs. Both arrays are
 * rebuilt on every call, so nothing is shared between lookups. The ordering value comes from
 * stored preferences rather than from a field.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Cyrillic Overlay Font
 */
public final class CyrillicOverlayFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // The preview is written out by hand in the same letter-plus-mark form as the tables,
        // mixing cases, rather than being produced through getGlyph.
        return "R\u0489a\u0489y\u0489s\u0489";
    }

    @Override
    public String getLowerSample() {
        return "f\u0489o\u0489n\u0489t\u0489";
    }

    @Override
    public String getPosition() {
        // Reads the preference under key font_10 and passes "10" as the fallback, so the key
        // suffix and the default agree; the value stays a String, and any numeric ordering has to
        // parse it.
        return AppPreferences.preferences.getString("font_10", "10");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Index 0 is A and index 25 is Z because glyphAt uses key minus 97 as the index; every
        // entry is two chars, the letter and the appended code point.
        return new CharSequence[]{
                "A\u0489","B\u0489","C\u0489","D\u0489","E\u0489","F\u0489","G\u0489",
                "H\u0489","I\u0489","J\u0489","K\u0489","L\u0489","M\u0489","N\u0489",
                "O\u0489","P\u0489","Q\u0489","R\u0489","S\u0489","T\u0489","U\u0489",
                "V\u0489","W\u0489","X\u0489","Y\u0489","Z\u0489"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        return new CharSequence[]{
                "a\u0489","b\u0489","c\u0489","d\u0489","e\u0489","f\u0489","g\u0489",
                "h\u0489","i\u0489","j\u0489","k\u0489","l\u0489","m\u0489","n\u0489",
                "o\u0489","p\u0489","q\u0489","r\u0489","s\u0489","t\u0489","u\u0489",
                "v\u0489","w\u0489","x\u0489","y\u0489","z\u0489"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // A key of 'c' (99) selects index 2; keys outside 97 to 122 give null.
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
        return true;
    }

    @Override
    public boolean isItalic() {
        return false;
    }
}
