package app.font;

import app.settings.AppPreferences;

public final class MathBoldFont implements FontStyle {
    /**
     * Preference read with font_17 and 17, following the pattern shared by the font classes.
     */
    @Override public String getPosition() { return AppPreferences.instance.getString("font_17", "17"); }
    @Override public CharSequence[] getLowerGlyphs() {
        return new CharSequence[] {
                "\uD835\uDC82", "\uD835\uDC83", "\uD835\uDC84", "\uD835\uDC85", "\uD835\uDC86", "\uD835\uDC87", "\uD835\uDC88", "\uD835\uDC89", "\uD835\uDC8A",
                "\uD835\uDC8B", "\uD835\uDC8C", "\uD835\uDC8D", "\uD835\uDC8E", "\uD835\uDC8F", "\uD835\uDC90", "\uD835\uDC91", "\uD835\uDC92", "\uD835\uDC93",
                "\uD835\uDC94", "\uD835\uDC95", "\uD835\uDC96", "\uD835\uDC97", "\uD835\uDC98", "\uD835\uDC99", "\uD835\uDC9A", "\uD835\uDC9B"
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
                "\uD835\uDC68", "\uD835\uDC69", "\uD835\uDC6A", "\uD835\uDC6B", "\uD835\uDC6C", "\uD835\uDC6D", "\uD835\uDC6E", "\uD835\uDC6F", "\uD835\uDC70",
                "\uD835\uDC71", "\uD835\uDC72", "\uD835\uDC73", "\uD835\uDC74", "\uD835\uDC75", "\uD835\uDC76", "\uD835\uDC77", "\uD835\uDC78", "\uD835\uDC79",
                "\uD835\uDC7A", "\uD835\uDC7B", "\uD835\uDC7C", "\uD835\uDC7D", "\uD835\uDC7E", "\uD835\uDC7F", "\uD835\uDC80", "\uD835\uDC81"
        };
    }
    @Override public String getUpperSample() { return "\uD835\uDC7A\uD835\uDC86\uD835\uDC93\uD835\uDC8A\uD835\uDC87"; }
    /**
     * Lower entries 5, 14, 13 and 19, the same positions that spell font in the plain-letter
     * samples of CombiningFont and StrikethroughFont.
     */
    @Override public String getLowerSample() { return "\uD835\uDC87\uD835\uDC90\uD835\uDC8F\uD835\uDC95"; }
}
