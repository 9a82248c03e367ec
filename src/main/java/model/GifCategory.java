/*
 * The name is fixed at construction and only the selection flag changes; getName returns the same
 * value as the public field.
 */
package model;

/** A GIF category of the keyboard's GIF panel: its name is the search query. */
public class GifCategory {
    public final String name;
    /** Highlighted in the category strip. */
    public boolean selected;

    public GifCategory(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
