/*
 * Builds every row once, when the class is first loaded. It sorts a copy of the library's styles,
 * collects their lower-case glyph tables and then their upper-case ones, and drops any table
 * already present. After that the array's length and row order never change, so a row index picks
 * the same style on every access.
 */
package model;

import app.font.FontStyle;
import app.keyboard.listeners.FontRegistry;
import app.keyboard.listeners.PositionComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fancy-text alphabet table: each row holds 26 strings, the glyphs for a to z of one style.
 * The rows come from the font library, taken in position order: first every style's lower-case
 * table, then the upper-case tables. A table equal to a row already taken is skipped, so no
 * style shows twice.
 */
public final class FontTable {
    public static final String[][] styles;

    static {
        // A sorted copy, so the rows keep one order whether or not FontRegistry.fonts was sorted.
        FontStyle[] fonts = FontRegistry.fonts.clone();
        // The comparator's order sets the row order, and it also decides which of two equal tables
        // is kept: always the first one met.
        Arrays.sort(fonts, new PositionComparator(null));
        List<String[]> rows = new ArrayList<>();
        for (FontStyle font : fonts) {
            addRow(rows, font.getLowerGlyphs());
        }
        for (FontStyle font : fonts) {
            addRow(rows, font.getUpperGlyphs());
        }
        styles = rows.toArray(new String[0][]);
    }

    /**
     * The glyphs are turned into Strings so that Arrays.equals compares their content, not
     * CharSequence identity. The duplicate check scans every row taken so far, so n tables cost
     * about n²/2 comparisons in all.
     */
    private static void addRow(List<String[]> rows, CharSequence[] glyphs) {
        String[] row = new String[glyphs.length];
        for (int i = 0; i < glyphs.length; i++) {
            row[i] = glyphs[i].toString();
        }
        for (String[] taken : rows) {
            if (Arrays.equals(taken, row)) {
                return;
            }
        }
        // A row is added only when no earlier row holds the same 26 strings in the same order.
        rows.add(row);
    }
}
