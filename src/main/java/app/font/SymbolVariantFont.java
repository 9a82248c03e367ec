/*
 * Supplies a style that maps each letter to a single char, with plain h and j and a dollar sign
 * among them. Both tables contain the same 26 strings, so upper and lower case give the same
 * result. getGlyph relies on GlyphLookup.glyphAt for the key minus 97 indexing into arrays rebuilt
 * on each call.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Symbol variant font
 */
public final class SymbolVariantFont implements FontStyle {
    @Override
    public String getUpperSample() {
        return "\u0218\u0167\u01B4\u026D\u0268\u015F\u0267";
    }

    @Override
    public String getLowerSample() {
        return "\u0192\u01ED\u0272\u0163";
    }

    @Override
    public String getPosition() {
        // Key font_37, with "37" as the fallback.
        return AppPreferences.preferences.getString("font_37", "37");
    }

    @Override
    public CharSequence[] getUpperGlyphs() {
        // Example: 's' (115) gives index 18, the dollar sign, and 'h' (104) gives index 7, plain
        // h.
        return new CharSequence[]{
                "\u0105", "\u03B2", "\u023C", "\u010F", "\u20AC", "\u0192", "\u01E5", "h", "\u0268", "j",
                "\u040C", "\u2113", "\u028D", "\u0272", "\u0E4F", "\u03C1", "\u01ED", "\u044F", "$", "\u0163", "\u00B5",
                "\u02C5", "\u03CE", "\u0436", "\u00A5", "\u01B6"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Same entries as the upper table apart from line breaks; keep the two tables in step.
        return new CharSequence[]{
                "\u0105", "\u03B2", "\u023C", "\u010F", "\u20AC", "\u0192", "\u01E5", "h", "\u0268", "j",
                "\u040C", "\u2113", "\u028D", "\u0272", "\u0E4F", "\u03C1", "\u01ED", "\u044F", "$", "\u0163",
                "\u00B5", "\u02C5", "\u03CE", "\u0436", "\u00A5", "\u01B6"
        };
    }

    @Override
    public CharSequence getGlyph(int key, boolean upper) {
        // Any key from 97 to 122 returns a one-char glyph here, and any other key returns null.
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
