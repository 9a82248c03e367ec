/*
 * Supplies the small caps style: the lower table maps keys to small capital letters, while the
 * upper table keeps plain ASCII capitals. Previews, a position string from AppPreferences and
 * constant metrics complete the style, and getGlyph delegates to the shared GlyphLookup helper.
 */
package app.font;

import app.settings.AppPreferences;

/**
 * Small caps font
 */
public final class SmallCapsFont implements FontStyle {
    @Override
    public String getUpperSample() {
        // Five single chars taken from the lower table (indexes 18, 12, 0, 11, 11), so the upper
        // preview does not show the plain capitals of the upper table.
        return "\uA731\u1D0D\u1D00\u029F\u029F";
    }

    @Override
    public String getLowerSample() {
        return "\uA730\u1D0F\u0274\u1D1B";
    }

    @Override
    public String getPosition() {
        // Returns the stored value for "font_28", or "28" when nothing is stored.
        return AppPreferences.instance.getString("font_28", "28");
    }

    /**
     * ASCII letters in key order, each one char, so this table needs no surrogate handling.
     */
    @Override
    public CharSequence[] getUpperGlyphs() {
        // Plain capitals, so shifted keys give full-size capitals beside the small ones.
        return new CharSequence[]{
                "A", "B", "C", "D", "E", "F", "G",
                "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U",
                "V", "W", "X", "Y", "Z"
        };
    }

    @Override
    public CharSequence[] getLowerGlyphs() {
        // Small capital letters. Unicode has no small capital x, so it stays plain.
        return new CharSequence[]{
                "\u1D00", "\u0299", "\u1D04", "\u1D05", "\u1D07", "\uA730", "\u0262",
                "\u029C", "\u026A", "\u1D0A", "\u1D0B", "\u029F", "\u1D0D", "\u0274",
                "\u1D0F", "\u1D18", "\uA7AF", "\u0280", "\uA731", "\u1D1B", "\u1D1C",
                "\u1D20", "\u1D21", "x", "\u028F", "\u1D22"
        };
    }

    /**
     * Same shared lookup as every style shown.
     */
    @Override
    public CharSequence getGlyph(int key, boolean upper) {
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
