/*
 * The name and premium flag are fixed at construction; only selection changes, and it starts
 * false.
 */
package model;

/** A symbol pack: its name (the "font_" key and the strip label) and whether it is premium. */
public class SymbolCategory {
    public final String name;
    public final boolean premium;
    /** Highlighted in the keyboard's pack strip. */
    public boolean selected;

    public SymbolCategory(String name, boolean premium) {
        this.name = name;
        this.premium = premium;
    }
}
