/*
 * Each category pairs a drawable id with one of eight static string tables, which the constructor
 * wraps into StickerCategory cells in table order. Cell i in a grid is entry i of its table. The
 * factories always build new objects, so selection state lives in whatever set the caller holds.
 * Only smileys() starts selected, and setSelected is the only way the flag changes afterwards.
 * Nothing here clears the other categories, so keeping exactly one selected is the caller's job.
 */
package app.emoji;

import eldavo.effects.hdcamera.photoeffects.pro.R;

/**
 * One tab of the keyboard's emoji panel: an icon for the category strip, whether the tab is
 * selected, and the emojis its grid shows. The keyboard builds a fresh set of the eight categories
 * each time the panel opens, so a selection lasts until the panel opens again.
 */
public class EmojiCategory {
    /**
     * A drawable resource id chosen by the factory; it never changes after construction.
     */
    private final int icon;
    /**
     * The only mutable field.
     */
    private boolean selected;
    /**
     * Has the same length and order as the source table.
     */
    private final StickerCategory[] emojis;

    private EmojiCategory(int icon, boolean selected, String[] emojis) {
        this.icon = icon;
        this.selected = selected;
        // Sized from the input, so an empty table would give an empty grid.
        this.emojis = new StickerCategory[emojis.length];
        for (int i = 0; i < emojis.length; i++) {
            // New StickerCategory objects are made on every construction, so two factory calls
            // never share cells.
            this.emojis[i] = new StickerCategory(emojis[i]);
        }
    }

    /**
     * The drawable resource id of the category's icon.
     */
    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Nothing else is touched, including the selection of other categories.
        this.selected = selected;
    }

    public StickerCategory[] getEmojis() {
        // The internal array itself is returned, so writes into it change what this category
        // shows.
        return emojis;
    }

    /**
     * Smileys and emotion. The panel opens on this category, so it starts selected.
     */
    public static EmojiCategory smileys() {
        // Built from the 98-entry SMILEYS table. It is the only factory that passes true, so a
        // fresh set of all eight has exactly one selected category.
        return new EmojiCategory(R.drawable.emoji_category_smileys, true, SMILEYS);
    }

    /**
     * People and body.
     */
    public static EmojiCategory people() {
        // Built from the 96-entry PEOPLE table, unselected.
        return new EmojiCategory(R.drawable.emoji_category_people, false, PEOPLE);
    }

    /**
     * Animals and nature.
     */
    public static EmojiCategory nature() {
        // Built from the 104-entry NATURE table, unselected.
        return new EmojiCategory(R.drawable.emoji_category_nature, false, NATURE);
    }

    /**
     * Food and drink.
     */
    public static EmojiCategory food() {
        // Built from the 85-entry FOOD table, unselected.
        return new EmojiCategory(R.drawable.emoji_category_food, false, FOOD);
    }

    /**
     * Activities.
     */
    public static EmojiCategory activities() {
        // Built from the 63-entry ACTIVITIES table, unselected.
        return new EmojiCategory(R.drawable.emoji_category_activities, false, ACTIVITIES);
    }

    /**
     * Travel and places.
     */
    public static EmojiCategory travel() {
        // Built from the 91-entry TRAVEL table, unselected.
        return new EmojiCategory(R.drawable.emoji_category_travel, false, TRAVEL);
    }

    /**
     * Objects.
     */
    public static EmojiCategory objects() {
        // Built from the 99-entry OBJECTS table, unselected.
        return new EmojiCategory(R.drawable.emoji_category_objects, false, OBJECTS);
    }

    /**
     * Symbols.
     */
    public static EmojiCategory symbols() {
        // Built from the 126-entry SYMBOLS table, unselected.
        return new EmojiCategory(R.drawable.emoji_category_symbols, false, SYMBOLS);
    }

    // Each entry is one emoji as inserted, written as UTF-16 escapes.
    private static final String[] SMILEYS = {
            "\uD83D\uDE00", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE01", "\uD83D\uDE06", "\uD83D\uDE05", "\uD83E\uDD23", "\uD83D\uDE02",
            "\uD83D\uDE42", "\uD83D\uDE43", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE07", "\uD83E\uDD70", "\uD83D\uDE0D", "\uD83E\uDD29",
            "\uD83D\uDE18", "\uD83D\uDE17", "\uD83D\uDE1A", "\uD83D\uDE19", "\uD83D\uDE0B", "\uD83D\uDE1B", "\uD83D\uDE1C", "\uD83E\uDD2A",
            "\uD83D\uDE1D", "\uD83E\uDD11", "\uD83E\uDD17", "\uD83E\uDD2D", "\uD83E\uDD2B", "\uD83E\uDD14", "\uD83E\uDD10", "\uD83E\uDD28",
            "\uD83D\uDE10", "\uD83D\uDE11", "\uD83D\uDE36", "\uD83D\uDE0F", "\uD83D\uDE12", "\uD83D\uDE44", "\uD83D\uDE2C", "\uD83E\uDD25",
            "\uD83D\uDE0C", "\uD83D\uDE14", "\uD83D\uDE2A", "\uD83E\uDD24", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83E\uDD12", "\uD83E\uDD15",
            "\uD83E\uDD22", "\uD83E\uDD2E", "\uD83E\uDD27", "\uD83E\uDD75", "\uD83E\uDD76", "\uD83E\uDD74", "\uD83D\uDE35", "\uD83E\uDD2F",
            "\uD83E\uDD20", "\uD83E\uDD73", "\uD83D\uDE0E", "\uD83E\uDD13", "\uD83E\uDDD0", "\uD83D\uDE15", "\uD83D\uDE1F", "\uD83D\uDE41",
            "\uD83D\uDE2E", "\uD83D\uDE2F", "\uD83D\uDE32", "\uD83D\uDE33", "\uD83E\uDD7A", "\uD83D\uDE26", "\uD83D\uDE27", "\uD83D\uDE28",
            "\uD83D\uDE30", "\uD83D\uDE25", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDE16", "\uD83D\uDE23", "\uD83D\uDE1E",
            "\uD83D\uDE13", "\uD83D\uDE29", "\uD83D\uDE2B", "\uD83D\uDE24", "\uD83D\uDE21", "\uD83D\uDE20", "\uD83E\uDD2C", "\uD83D\uDE08",
            "\uD83D\uDC7F", "\uD83D\uDC80", "\uD83D\uDCA9", "\uD83E\uDD21", "\uD83D\uDC79", "\uD83D\uDC7A", "\uD83D\uDC7B", "\uD83D\uDC7D",
            "\uD83D\uDC7E", "\uD83E\uDD16"};

    /**
     * 96 entries. A pair of escapes beginning with a high surrogate (D800 to DBFF) is one code
     * point above U+FFFF, so its String length is 2. A lone escape such as the third entry has
     * length 1. codePointCount is 1 for both.
     */
    private static final String[] PEOPLE = {
            "\uD83D\uDC4B", "\uD83E\uDD1A", "\u270B", "\uD83D\uDD96", "\uD83D\uDC4C", "\uD83E\uDD0F", "\uD83E\uDD1E", "\uD83E\uDD1F",
            "\uD83E\uDD18", "\uD83E\uDD19", "\uD83D\uDC48", "\uD83D\uDC49", "\uD83D\uDC46", "\uD83D\uDC47", "\uD83D\uDC4D", "\uD83D\uDC4E",
            "\u270A", "\uD83D\uDC4A", "\uD83E\uDD1B", "\uD83E\uDD1C", "\uD83D\uDC4F", "\uD83D\uDE4C", "\uD83D\uDC50", "\uD83E\uDD32",
            "\uD83E\uDD1D", "\uD83D\uDE4F", "\uD83D\uDC85", "\uD83E\uDD33", "\uD83D\uDCAA", "\uD83E\uDDB5", "\uD83E\uDDB6", "\uD83D\uDC42",
            "\uD83D\uDC43", "\uD83E\uDDE0", "\uD83E\uDDB7", "\uD83D\uDC40", "\uD83D\uDC45", "\uD83D\uDC44", "\uD83D\uDC76", "\uD83E\uDDD2",
            "\uD83D\uDC66", "\uD83D\uDC67", "\uD83E\uDDD1", "\uD83D\uDC71", "\uD83D\uDC68", "\uD83E\uDDD4", "\uD83D\uDC69", "\uD83E\uDDD3",
            "\uD83D\uDC74", "\uD83D\uDC75", "\uD83D\uDE4D", "\uD83D\uDE4E", "\uD83D\uDE45", "\uD83D\uDE46", "\uD83D\uDC81", "\uD83D\uDE4B",
            "\uD83D\uDE47", "\uD83E\uDD26", "\uD83E\uDD37", "\uD83D\uDC6E", "\uD83D\uDC82", "\uD83D\uDC77", "\uD83E\uDD34", "\uD83D\uDC78",
            "\uD83D\uDC73", "\uD83D\uDC72", "\uD83E\uDDD5", "\uD83E\uDD35", "\uD83D\uDC70", "\uD83E\uDD30", "\uD83E\uDD31", "\uD83D\uDC7C",
            "\uD83C\uDF85", "\uD83E\uDD36", "\uD83E\uDDB8", "\uD83E\uDDB9", "\uD83E\uDDD9", "\uD83E\uDDDA", "\uD83E\uDDDB", "\uD83E\uDDDC",
            "\uD83E\uDDDD", "\uD83E\uDDDE", "\uD83E\uDDDF", "\uD83D\uDC86", "\uD83D\uDC87", "\uD83D\uDEB6", "\uD83C\uDFC3", "\uD83D\uDC83",
            "\uD83D\uDD7A", "\uD83D\uDC6F", "\uD83D\uDC6D", "\uD83D\uDC6B", "\uD83D\uDC6C", "\uD83D\uDC8F", "\uD83D\uDC91", "\uD83D\uDC6A"};

    /**
     * 104 entries. Most are surrogate pairs, with String length 2, but some are single chars of
     * length 1, so code measuring a cell should count code points rather than chars.
     */
    private static final String[] NATURE = {
            "\uD83D\uDC36", "\uD83D\uDC31", "\uD83D\uDC2D", "\uD83D\uDC39", "\uD83D\uDC30", "\uD83E\uDD8A", "\uD83D\uDC3B", "\uD83D\uDC3C",
            "\uD83D\uDC28", "\uD83D\uDC2F", "\uD83E\uDD81", "\uD83D\uDC2E", "\uD83D\uDC37", "\uD83D\uDC38", "\uD83D\uDC35", "\uD83D\uDE48",
            "\uD83D\uDE49", "\uD83D\uDE4A", "\uD83D\uDC14", "\uD83D\uDC27", "\uD83D\uDC26", "\uD83D\uDC24", "\uD83E\uDD86", "\uD83E\uDD85",
            "\uD83E\uDD89", "\uD83E\uDD87", "\uD83D\uDC3A", "\uD83D\uDC17", "\uD83D\uDC34", "\uD83E\uDD84", "\uD83D\uDC1D", "\uD83D\uDC1B",
            "\uD83E\uDD8B", "\uD83D\uDC0C", "\uD83D\uDC1E", "\uD83D\uDC1C", "\uD83D\uDC22", "\uD83D\uDC0D", "\uD83E\uDD8E", "\uD83D\uDC19",
            "\uD83E\uDD91", "\uD83E\uDD90", "\uD83E\uDD80", "\uD83D\uDC21", "\uD83D\uDC20", "\uD83D\uDC1F", "\uD83D\uDC2C", "\uD83D\uDC33",
            "\uD83D\uDC0B", "\uD83E\uDD88", "\uD83D\uDC0A", "\uD83D\uDC05", "\uD83D\uDC06", "\uD83E\uDD93", "\uD83D\uDC18", "\uD83E\uDD92",
            "\uD83D\uDC2A", "\uD83D\uDC04", "\uD83D\uDC0E", "\uD83D\uDC16", "\uD83D\uDC11", "\uD83D\uDC10", "\uD83E\uDD8C", "\uD83D\uDC15",
            "\uD83D\uDC08", "\uD83D\uDC13", "\uD83D\uDC07", "\uD83D\uDC01", "\uD83C\uDF35", "\uD83C\uDF84", "\uD83C\uDF32", "\uD83C\uDF33",
            "\uD83C\uDF34", "\uD83C\uDF31", "\uD83C\uDF3F", "\uD83C\uDF40", "\uD83C\uDF41", "\uD83C\uDF42", "\uD83C\uDF43", "\uD83C\uDF44",
            "\uD83D\uDC90", "\uD83C\uDF37", "\uD83C\uDF39", "\uD83E\uDD40", "\uD83C\uDF3A", "\uD83C\uDF38", "\uD83C\uDF3C", "\uD83C\uDF3B",
            "\uD83C\uDF1E", "\uD83C\uDF1D", "\uD83C\uDF1B", "\uD83C\uDF19", "\uD83C\uDF0E", "\uD83C\uDF0D", "\uD83C\uDF0F", "\u2B50",
            "\uD83C\uDF1F", "\u2728", "\u26A1", "\uD83D\uDD25", "\uD83C\uDF08", "\u26C4", "\uD83D\uDCA7", "\uD83C\uDF0A"};

    /**
     * 85 entries, so the last row of a fixed-width grid is only partly filled.
     */
    private static final String[] FOOD = {
            "\uD83C\uDF4F", "\uD83C\uDF4E", "\uD83C\uDF50", "\uD83C\uDF4A", "\uD83C\uDF4B", "\uD83C\uDF4C", "\uD83C\uDF49", "\uD83C\uDF47",
            "\uD83C\uDF53", "\uD83C\uDF48", "\uD83C\uDF52", "\uD83C\uDF51", "\uD83E\uDD6D", "\uD83C\uDF4D", "\uD83E\uDD65", "\uD83E\uDD5D",
            "\uD83C\uDF45", "\uD83C\uDF46", "\uD83E\uDD51", "\uD83E\uDD66", "\uD83E\uDD6C", "\uD83E\uDD52", "\uD83C\uDF3D", "\uD83E\uDD55",
            "\uD83E\uDD54", "\uD83C\uDF60", "\uD83E\uDD50", "\uD83C\uDF5E", "\uD83E\uDD56", "\uD83E\uDD68", "\uD83E\uDDC0", "\uD83E\uDD5A",
            "\uD83C\uDF73", "\uD83E\uDD5E", "\uD83E\uDD53", "\uD83E\uDD69", "\uD83C\uDF57", "\uD83C\uDF56", "\uD83C\uDF2D", "\uD83C\uDF54",
            "\uD83C\uDF5F", "\uD83C\uDF55", "\uD83E\uDD6A", "\uD83C\uDF2E", "\uD83C\uDF2F", "\uD83E\uDD57", "\uD83C\uDF5D", "\uD83C\uDF5C",
            "\uD83C\uDF72", "\uD83C\uDF5B", "\uD83C\uDF63", "\uD83C\uDF71", "\uD83E\uDD5F", "\uD83C\uDF64", "\uD83C\uDF59", "\uD83C\uDF5A",
            "\uD83C\uDF58", "\uD83C\uDF65", "\uD83C\uDF62", "\uD83C\uDF61", "\uD83C\uDF67", "\uD83C\uDF68", "\uD83C\uDF66", "\uD83E\uDD67",
            "\uD83C\uDF70", "\uD83C\uDF82", "\uD83C\uDF6E", "\uD83C\uDF6D", "\uD83C\uDF6C", "\uD83C\uDF6B", "\uD83C\uDF7F", "\uD83C\uDF69",
            "\uD83C\uDF6A", "\uD83E\uDD5B", "\u2615", "\uD83C\uDF75", "\uD83C\uDF76", "\uD83C\uDF7A", "\uD83C\uDF7B", "\uD83E\uDD42",
            "\uD83C\uDF77", "\uD83E\uDD43", "\uD83C\uDF78", "\uD83C\uDF79", "\uD83C\uDF7E"};

    /**
     * 63 entries, the smallest table; every category gets its cell count from its own table.
     */
    private static final String[] ACTIVITIES = {
            "\u26BD", "\uD83C\uDFC0", "\uD83C\uDFC8", "\u26BE", "\uD83E\uDD4E", "\uD83C\uDFBE", "\uD83C\uDFD0", "\uD83C\uDFC9",
            "\uD83C\uDFB1", "\uD83C\uDFD3", "\uD83C\uDFF8", "\uD83E\uDD45", "\uD83C\uDFD2", "\uD83C\uDFD1", "\uD83C\uDFCF", "\uD83E\uDD4D",
            "\u26F3", "\uD83C\uDFF9", "\uD83C\uDFA3", "\uD83E\uDD4A", "\uD83E\uDD4B", "\uD83C\uDFBD", "\uD83D\uDEF9", "\uD83D\uDEF7",
            "\uD83E\uDD4C", "\uD83C\uDFBF", "\uD83C\uDFC2", "\uD83C\uDFC4", "\uD83C\uDFCA", "\uD83D\uDEA3", "\uD83D\uDEB4", "\uD83D\uDEB5",
            "\uD83E\uDD38", "\uD83E\uDD3C", "\uD83E\uDD3D", "\uD83E\uDD3E", "\uD83E\uDD39", "\uD83E\uDDD8", "\uD83C\uDFC6", "\uD83E\uDD47",
            "\uD83E\uDD48", "\uD83E\uDD49", "\uD83C\uDFC5", "\uD83C\uDFAB", "\uD83C\uDFAA", "\uD83C\uDFAD", "\uD83C\uDFA8", "\uD83C\uDFAC",
            "\uD83C\uDFA4", "\uD83C\uDFA7", "\uD83C\uDFBC", "\uD83C\uDFB9", "\uD83E\uDD41", "\uD83C\uDFB7", "\uD83C\uDFBA", "\uD83C\uDFB8",
            "\uD83C\uDFBB", "\uD83C\uDFB2", "\uD83C\uDFAF", "\uD83C\uDFB3", "\uD83C\uDFAE", "\uD83C\uDFB0", "\uD83E\uDDE9"};

    /**
     * 91 entries. Pairs and single chars are mixed here as well.
     */
    private static final String[] TRAVEL = {
            "\uD83D\uDE97", "\uD83D\uDE95", "\uD83D\uDE99", "\uD83D\uDE8C", "\uD83D\uDE8E", "\uD83D\uDE93", "\uD83D\uDE91", "\uD83D\uDE92",
            "\uD83D\uDE90", "\uD83D\uDE9A", "\uD83D\uDE9B", "\uD83D\uDE9C", "\uD83D\uDEF4", "\uD83D\uDEB2", "\uD83D\uDEF5", "\uD83D\uDEA8",
            "\uD83D\uDE94", "\uD83D\uDE8D", "\uD83D\uDE98", "\uD83D\uDE96", "\uD83D\uDEA1", "\uD83D\uDEA0", "\uD83D\uDE9F", "\uD83D\uDE83",
            "\uD83D\uDE8B", "\uD83D\uDE9E", "\uD83D\uDE9D", "\uD83D\uDE84", "\uD83D\uDE85", "\uD83D\uDE88", "\uD83D\uDE82", "\uD83D\uDE86",
            "\uD83D\uDE87", "\uD83D\uDE8A", "\uD83D\uDE89", "\uD83D\uDEEB", "\uD83D\uDEEC", "\uD83D\uDCBA", "\uD83D\uDE80", "\uD83D\uDEF8",
            "\uD83D\uDE81", "\uD83D\uDEF6", "\u26F5", "\uD83D\uDEA4", "\uD83D\uDEA2", "\u2693", "\u26FD", "\uD83D\uDEA7",
            "\uD83D\uDEA6", "\uD83D\uDEA5", "\uD83D\uDE8F", "\uD83D\uDDFF", "\uD83D\uDDFD", "\uD83D\uDDFC", "\uD83C\uDFF0", "\uD83C\uDFEF",
            "\uD83C\uDFA1", "\uD83C\uDFA2", "\uD83C\uDFA0", "\u26F2", "\u26FA", "\uD83C\uDF0B", "\uD83D\uDDFB", "\uD83C\uDFE0",
            "\uD83C\uDFE1", "\uD83C\uDFE2", "\uD83C\uDFE3", "\uD83C\uDFE5", "\uD83C\uDFE6", "\uD83C\uDFE8", "\uD83C\uDFEA", "\uD83C\uDFEB",
            "\uD83C\uDFE9", "\uD83D\uDC92", "\u26EA", "\uD83D\uDD4C", "\uD83D\uDD4D", "\uD83D\uDD4B", "\uD83D\uDDFE", "\uD83C\uDF91",
            "\uD83C\uDF05", "\uD83C\uDF04", "\uD83C\uDF20", "\uD83C\uDF87", "\uD83C\uDF86", "\uD83C\uDF07", "\uD83C\uDF06", "\uD83C\uDF03",
            "\uD83C\uDF0C", "\uD83C\uDF09", "\uD83C\uDF01"};

    /**
     * 99 entries; the first is a single BMP char of length 1.
     */
    private static final String[] OBJECTS = {
            "\u231A", "\uD83D\uDCF1", "\uD83D\uDCF2", "\uD83D\uDCBB", "\uD83D\uDCBD", "\uD83D\uDCBE", "\uD83D\uDCBF", "\uD83D\uDCC0",
            "\uD83D\uDCFC", "\uD83D\uDCF7", "\uD83D\uDCF8", "\uD83D\uDCF9", "\uD83C\uDFA5", "\uD83D\uDCDE", "\uD83D\uDCDF", "\uD83D\uDCE0",
            "\uD83D\uDCFA", "\uD83D\uDCFB", "\u23F0", "\u231B", "\u23F3", "\uD83D\uDCE1", "\uD83D\uDD0B", "\uD83D\uDD0C",
            "\uD83D\uDCA1", "\uD83D\uDD26", "\uD83D\uDCB8", "\uD83D\uDCB5", "\uD83D\uDCB4", "\uD83D\uDCB6", "\uD83D\uDCB7", "\uD83D\uDCB0",
            "\uD83D\uDCB3", "\uD83D\uDC8E", "\uD83D\uDD27", "\uD83D\uDD28", "\uD83D\uDD29", "\uD83D\uDD2B", "\uD83D\uDCA3", "\uD83D\uDD2A",
            "\uD83D\uDD2E", "\uD83D\uDCFF", "\uD83D\uDC88", "\uD83D\uDD2D", "\uD83D\uDD2C", "\uD83D\uDC8A", "\uD83D\uDC89", "\uD83D\uDEBD",
            "\uD83D\uDEBF", "\uD83D\uDEC1", "\uD83D\uDD11", "\uD83D\uDEAA", "\uD83D\uDECC", "\uD83C\uDF81", "\uD83C\uDF88", "\uD83C\uDF8F",
            "\uD83C\uDF80", "\uD83C\uDF8A", "\uD83C\uDF89", "\uD83C\uDF8E", "\uD83C\uDFEE", "\uD83C\uDF90", "\uD83D\uDCE9", "\uD83D\uDCE8",
            "\uD83D\uDCE7", "\uD83D\uDC8C", "\uD83D\uDCE6", "\uD83D\uDCEB", "\uD83D\uDCEE", "\uD83D\uDCDC", "\uD83D\uDCC3", "\uD83D\uDCC4",
            "\uD83D\uDCD1", "\uD83D\uDCCA", "\uD83D\uDCC8", "\uD83D\uDCC9", "\uD83D\uDCC5", "\uD83D\uDCC6", "\uD83D\uDCC1", "\uD83D\uDCC2",
            "\uD83D\uDCF0", "\uD83D\uDCD3", "\uD83D\uDCD5", "\uD83D\uDCD7", "\uD83D\uDCD8", "\uD83D\uDCD9", "\uD83D\uDCDA", "\uD83D\uDCD6",
            "\uD83D\uDD16", "\uD83D\uDD17", "\uD83D\uDCCE", "\uD83D\uDCD0", "\uD83D\uDCCF", "\uD83D\uDCCC", "\uD83D\uDCCD", "\uD83D\uDD12",
            "\uD83D\uDD13", "\uD83D\uDD0D", "\uD83D\uDD0E"};

    /**
     * 126 entries, the largest table. The first entry is two escapes, neither a surrogate, so that
     * one cell's text is two chars and two code points long.
     */
    private static final String[] SYMBOLS = {
            "\u2764\uFE0F", "\uD83E\uDDE1", "\uD83D\uDC9B", "\uD83D\uDC9A", "\uD83D\uDC99", "\uD83D\uDC9C", "\uD83D\uDDA4", "\uD83E\uDD0D",
            "\uD83E\uDD0E", "\uD83D\uDC94", "\uD83D\uDC95", "\uD83D\uDC9E", "\uD83D\uDC93", "\uD83D\uDC97", "\uD83D\uDC96", "\uD83D\uDC98",
            "\uD83D\uDC9D", "\uD83D\uDC9F", "\u2648", "\u2649", "\u264A", "\u264B", "\u264C", "\u264D",
            "\u264E", "\u264F", "\u2650", "\u2651", "\u2652", "\u2653", "\u26CE", "\uD83D\uDD2F",
            "\uD83C\uDD94", "\uD83C\uDE51", "\uD83D\uDCF4", "\uD83D\uDCF3", "\uD83C\uDD9A", "\uD83D\uDCAE", "\uD83C\uDE50", "\uD83C\uDD8E",
            "\uD83C\uDD91", "\uD83C\uDD98", "\u274C", "\u2B55", "\uD83D\uDED1", "\u26D4", "\uD83D\uDCDB", "\uD83D\uDEAB",
            "\uD83D\uDCAF", "\uD83D\uDCA2", "\uD83D\uDEB7", "\uD83D\uDEAF", "\uD83D\uDEB3", "\uD83D\uDEB1", "\uD83D\uDD1E", "\uD83D\uDCF5",
            "\uD83D\uDEAD", "\u2757", "\u2755", "\u2753", "\u2754", "\uD83D\uDD05", "\uD83D\uDD06", "\uD83D\uDD31",
            "\uD83D\uDD30", "\u2705", "\u274E", "\uD83C\uDF10", "\uD83D\uDCA0", "\uD83C\uDF00", "\uD83D\uDCA4", "\uD83C\uDFE7",
            "\uD83D\uDEBE", "\u267F", "\uD83D\uDEB9", "\uD83D\uDEBA", "\uD83D\uDEBC", "\uD83D\uDEBB", "\uD83D\uDEAE", "\uD83C\uDFA6",
            "\uD83D\uDCF6", "\uD83C\uDD96", "\uD83C\uDD97", "\uD83C\uDD99", "\uD83C\uDD92", "\uD83C\uDD95", "\uD83C\uDD93", "\uD83D\uDD1F",
            "\uD83D\uDD22", "\u2795", "\u2796", "\u2797", "\u27B0", "\u27BF", "\uD83D\uDD03", "\uD83D\uDD04",
            "\uD83D\uDD19", "\uD83D\uDD1A", "\uD83D\uDD1B", "\uD83D\uDD1C", "\uD83D\uDD1D", "\uD83D\uDD34", "\uD83D\uDD35", "\u26AA",
            "\u26AB", "\uD83D\uDD3A", "\uD83D\uDD3B", "\uD83D\uDD38", "\uD83D\uDD39", "\uD83D\uDD36", "\uD83D\uDD37", "\u2B1B",
            "\u2B1C", "\uD83D\uDD08", "\uD83D\uDD07", "\uD83D\uDD09", "\uD83D\uDD0A", "\uD83D\uDD14", "\uD83D\uDD15", "\uD83D\uDCE3",
            "\uD83D\uDCE2", "\uD83D\uDCAC", "\uD83D\uDCAD", "\uD83C\uDCCF", "\uD83C\uDFB4", "\uD83C\uDC04"};
}
