package app.keyboard.listeners;

import android.view.View;

/**
 * Click listener that ignores the click.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /** Shared instance. */
    public static final NoOpClickListener instance = new NoOpClickListener();

    /**
     * One shared instance is enough because the listener holds no state.
     */
    @Override
    public void onClick(View v) {
        // Intentionally empty.
    }
}
