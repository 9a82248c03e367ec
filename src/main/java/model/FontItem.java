/*
 * A plain data holder with two public mutable fields and no constructor or validation logic.
 */
package model;

/**
 * One row of the fancy-text list: the typed text in one style of FontTable, and whether that style
 * is premium (a free user then sees the badge and the row opens the paywall).
 */
public class FontItem {
    public String text;
    public boolean premium;
}
