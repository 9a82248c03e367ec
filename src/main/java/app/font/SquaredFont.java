package app.font;

import app.settings.AppPreferences;

public final class SquaredFont implements FontStyle {
    /**
     * Preference read with font_19 and 19, following the pattern shared by the font classes.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_19", "19"); }
    @Override public CharSequence[] getLowerGlyphs() {
        return new CharSequence[] {
                "\uD83C\uDD30", "\uD83C\uDD31", "\uD83C\uDD32", "\uD83C\uDD33", "\uD83C\uDD34", "\uD83C\uDD35", "\uD83C\uDD36", "\uD83C\uDD37", "\uD83C\uDD38",
                "\uD83C\uDD39", "\uD83C\uDD3A", "\uD83C\uDD3B", "\uD83C\uDD3C", "\uD83C\uDD3D", "\uD83C\uDD3E", "\uD83C\uDD3F", "\uD83C\uDD40", "\uD83C\uDD41",
                "\uD83C\uDD42", "\uD83C\uDD43", "\uD83C\uDD44", "\uD83C\uDD45", "\uD83C\uDD46", "\uD83C\uDD47", "\uD83C\uDD48", "\uD83C\uDD49"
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
                "\uD83C\uDD30", "\uD83C\uDD31", "\uD83C\uDD32", "\uD83C\uDD33", "\uD83C\uDD34", "\uD83C\uDD35", "\uD83C\uDD36", "\uD83C\uDD37", "\uD83C\uDD38",
                "\uD83C\uDD39", "\uD83C\uDD3A", "\uD83C\uDD3B", "\uD83C\uDD3C", "\uD83C\uDD3D", "\uD83C\uDD3E", "\uD83C\uDD3F", "\uD83C\uDD40", "\uD83C\uDD41",
                "\uD83C\uDD42", "\uD83C\uDD43", "\uD83C\uDD44", "\uD83C\uDD45", "\uD83C\uDD46", "\uD83C\uDD47", "\uD83C\uDD48", "\uD83C\uDD49"
        };
    }
    @Override public String getUpperSample() { return "\uD83C\uDD42\uD83C\uDD40\uD83C\uDD44\uD83C\uDD30\uD83C\uDD41\uD83C\uDD34"; }
    /**
     * Entries 5, 14, 13 and 19, the positions that spell font in the plain-letter samples of the
     * other classes.
     */
    @Override public String getLowerSample() { return "\uD83C\uDD35\uD83C\uDD3E\uD83C\uDD3D\uD83C\uDD43"; }
}
