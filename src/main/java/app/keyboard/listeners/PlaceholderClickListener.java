package app.keyboard.listeners;

import android.view.View;

/**
 * Click listener that ignores the click; two shared variants exist.
 */
public final class PlaceholderClickListener implements View.OnClickListener {

    public static final PlaceholderClickListener first = new PlaceholderClickListener(0);

    public static final PlaceholderClickListener second = new PlaceholderClickListener(1);

    /**
     * variant is stored but never read here. 0 and 1 identify the two shared instances.
     */
    public final int variant;

    public PlaceholderClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public void onClick(View v) {
        // Both variants ignore the click.
    }
}
