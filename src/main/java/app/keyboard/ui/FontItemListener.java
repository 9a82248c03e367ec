/*
 * Font adapter listener that holds the font search fragment; the class body adds no methods of its
 * own.
 */
package app.keyboard.ui;

import app.keyboard.ui2.FontAdapter;

public class FontItemListener implements FontAdapter.FontListener {
    public final FontSearchFragment fragment;

    public FontItemListener(FontSearchFragment fragment) {
        this.fragment = fragment;
    }


}
