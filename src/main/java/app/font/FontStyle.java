package app.font;

public interface FontStyle {

    String getUpperSample();

    String getLowerSample();

    String getPosition();

    CharSequence[] getUpperGlyphs();

    CharSequence[] getLowerGlyphs();

    CharSequence getGlyph(int key, boolean isUpperCase);

    float getScale();

    float getWidth();

    float getSpacing();

    boolean isBold();

    boolean isItalic();

    /**
     * A reversed style makes the keyboard step the cursor back after each letter, so the text
     * builds right to left. InvertedFont (the "reverse" font) is the reversed one.
     */
    default boolean isReversed() {
        return false;
    }

    final class GlyphLookup {
        public static CharSequence glyphAt(FontStyle style, int key, boolean upper) {
            // Only keys 97 to 122 get a glyph; every other key returns null.
            if (key < 97 || key > 122) return null;
            if (upper) {
                try {
                    // The index is key minus 97, so key 99 reads index 2.
                    return style.getUpperGlyphs()[key - 97];
                } catch (Exception e) {
                    // Fall back to the lower-case glyph
                }
            }
            // No fallback here: an exception reading the lower table reaches the caller.
            return style.getLowerGlyphs()[key - 97];
        }
    }
}
