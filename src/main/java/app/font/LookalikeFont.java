/*
 * Replaces Latin letters with single chars from other scripts, keeping g, q and z as plain ASCII
 * letters. Both case tables hold identical entries, so the case flag passed to the shared
 * FontStyle.GlyphLookup.glyphAt lookup does not change which char comes back.
 */
package app.font;

import app.settings.AppPreferences;

public final class LookalikeFont implements FontStyle {
    /**
     * Same preference read as in the other font classes, here with font_29 and 29.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_29", "29"); }
    /**
     * Each of the 26 entries is one char long, unlike the multi-char entries of the combining and
     * squared fonts; a new array is built per call.
     */
    @Override public CharSequence[] getLowerGlyphs() {
        return new CharSequence[] {
                "\u03B1", "\u0432", "\u00A2", "\u2202", // a b c d
                "\u0454", "\u0192", "g", "\u043D", // e f g h
                "\u03B9", "\u05E0", "\u043A", "\u2113", // i j k l
                "\u043C", "\u03B7", "\u03C3", "\u03C1", // m n o p
                "q", "\u044F", "\u0455", "\u0442", // q r s t
                "\u03C5", "\u03BD", "\u03C9", "\u03C7", // u v w x
                "\u0443", "z" // y z
        };
    }
    @Override public CharSequence getGlyph(final int key, final boolean isUpperCase) { return FontStyle.GlyphLookup.glyphAt(this, key, isUpperCase); }
    @Override public float getWidth() { return 1F; }
    @Override public float getSpacing() { return 0F; }
    @Override public float getScale() { return 1F; }
    @Override public boolean isBold() { return false; }
    @Override public boolean isItalic() { return false; }
    @Override public CharSequence[] getUpperGlyphs() {
        // Same look-alikes as the lower case
        return new CharSequence[] {
                "\u03B1", "\u0432", "\u00A2", "\u2202",
                "\u0454", "\u0192", "g", "\u043D",
                "\u03B9", "\u05E0", "\u043A", "\u2113",
                "\u043C", "\u03B7", "\u03C3", "\u03C1",
                "q", "\u044F", "\u0455", "\u0442",
                "\u03C5", "\u03BD", "\u03C9", "\u03C7", "\u0443", "z"
        };
    }
    /**
     * Uses six two-char surrogate pairs found in neither table, so this preview is not built from
     * the glyph arrays.
     */
    @Override public String getUpperSample() { return "\uD835\uDC3C\uD835\uDC61\uD835\uDC4E\uD835\uDC59\uD835\uDC56\uD835\uDC50"; }
    /**
     * Built from lower entries 5, 14, 13 and 19, the f, o, n and t of the table above.
     */
    @Override public String getLowerSample() { return "\u0192\u03C3\u03B7\u0442"; }
}
