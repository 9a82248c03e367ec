/*
 * Holds a View. Both constructors ignore the extra int and the label and keep only the view.
 */
package app.view.render;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view, int extra) {
        this.view = view;
    }

    public ViewWrapper(View view, int extra, String label) {
        this.view = view;
    }
}
