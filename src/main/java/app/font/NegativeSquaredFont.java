package app.font;

import app.settings.AppPreferences;

public final class NegativeSquaredFont implements FontStyle {
    /**
     * Preference read with font_20 and 20, following the pattern shared by the font classes.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_20", "20"); }
    @Override public CharSequence[] getLowerGlyphs() {
        return new CharSequence[] {
                "\uD83C\uDD70\uFE0E", "\uD83C\uDD71\uFE0E", "\uD83C\uDD72\uFE0E", "\uD83C\uDD73\uFE0E", "\uD83C\uDD74\uFE0E", "\uD83C\uDD75\uFE0E", "\uD83C\uDD76\uFE0E", "\uD83C\uDD77\uFE0E", "\uD83C\uDD78\uFE0E",
                "\uD83C\uDD79\uFE0E", "\uD83C\uDD7A\uFE0E", "\uD83C\uDD7B\uFE0E", "\uD83C\uDD7C\uFE0E", "\uD83C\uDD7D\uFE0E", "\uD83C\uDD7E\uFE0E", "\uD83C\uDD7F\uFE0E", "\uD83C\uDD80\uFE0E", "\uD83C\uDD81\uFE0E",
                "\uD83C\uDD82\uFE0E", "\uD83C\uDD83\uFE0E", "\uD83C\uDD84\uFE0E", "\uD83C\uDD85\uFE0E", "\uD83C\uDD86\uFE0E", "\uD83C\uDD87\uFE0E", "\uD83C\uDD88\uFE0E", "\uD83C\uDD89\uFE0E"
        };
    }
    @Override public CharSequence getGlyph(final int key, final boolean isUpperCase) { return FontStyle.GlyphLookup.glyphAt(this, key, isUpperCase); }
    @Override public float getWidth() { return 1F; }
    @Override public float getSpacing() { return 0F; }
    @Override public float getScale() { return 1F; }
    @Override public boolean isBold() { return true; }
    @Override public boolean isItalic() { return false; }
    @Override public CharSequence[] getUpperGlyphs() {
        return new CharSequence[] {
                "\uD83C\uDD70\uFE0E", "\uD83C\uDD71\uFE0E", "\uD83C\uDD72\uFE0E", "\uD83C\uDD73\uFE0E", "\uD83C\uDD74\uFE0E", "\uD83C\uDD75\uFE0E", "\uD83C\uDD76\uFE0E", "\uD83C\uDD77\uFE0E", "\uD83C\uDD78\uFE0E",
                "\uD83C\uDD79\uFE0E", "\uD83C\uDD7A\uFE0E", "\uD83C\uDD7B\uFE0E", "\uD83C\uDD7C\uFE0E", "\uD83C\uDD7D\uFE0E", "\uD83C\uDD7E\uFE0E", "\uD83C\uDD7F\uFE0E", "\uD83C\uDD80\uFE0E", "\uD83C\uDD81\uFE0E",
                "\uD83C\uDD82\uFE0E", "\uD83C\uDD83\uFE0E", "\uD83C\uDD84\uFE0E", "\uD83C\uDD85\uFE0E", "\uD83C\uDD86\uFE0E", "\uD83C\uDD87\uFE0E", "\uD83C\uDD88\uFE0E", "\uD83C\uDD89\uFE0E"
        };
    }
    @Override public String getUpperSample() { return "\uD83C\uDD42\uD83C\uDD40\uD83C\uDD44\uD83C\uDD30\uD83C\uDD41\uD83C\uDD34"; }
    @Override public String getLowerSample() { return "\uD83C\uDD75\uFE0E\uD83C\uDD7E\uFE0E\uD83C\uDD7D\uFE0E\uD83C\uDD83\uFE0E"; }
}
