/*
 * One class carries three deferred "open item" actions, and the constructor used fixes which one.
 * onAdResult ignores both of its arguments and finds the owning fragment. If that fragment's
 * activity still exists and is not finishing, it hands run() to the UI thread, which opens the
 * item at the stored position. Because it implements the callbacks package's interface of the same
 * simple name, that interface has to be written fully qualified.
 */
package app.dispatch;

import androidx.fragment.app.Fragment;

import app.keyboard.ui.KeyboardThemeFragment;
import app.status2.SavedStatusFragment;
import app.status2.WhatsAppStatusFragment;

/**
 * After the interstitial (or in its place), opens the item the user tapped: kind 0 a status of the
 * chat app's folder, kind 1 a saved status, kind 2 a keyboard theme. The fragment must still be
 * attached.
 */
public final class AdResultListener implements callbacks.AdResultListener, Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public void onAdResult(int requestId, int code) {
        // For kind 2 the fragment is reached through the theme listener's outer.outer chain; for
        // the other kinds the target is the fragment itself.
        Fragment fragment = kind == 2 ? ((KeyboardThemeFragment.ThemeDataCallback.ThemeListenerImpl) target).outer.outer : (Fragment) target;
        // getActivity() is null once the fragment is detached. In that case, or while the activity
        // is finishing, nothing is opened.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) fragment.getActivity().runOnUiThread(this);
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 1, and any kind other than 0 or 2, falls through to the saved-status branch.
            case 0: ((WhatsAppStatusFragment) target).openItem(position); return;
            case 2: ((KeyboardThemeFragment.ThemeDataCallback.ThemeListenerImpl) target).openTheme(position); return;
            default: ((SavedStatusFragment) target).openItem(position);
        }
    }

    /**
     * Each constructor pairs kind with the matching target type, and the casts in onAdResult and
     * run depend on that pairing.
     */
    public AdResultListener(WhatsAppStatusFragment fragment, int position) { this.kind = 0; this.target = fragment; this.position = position; }
    public AdResultListener(SavedStatusFragment fragment, int position) { this.kind = 1; this.target = fragment; this.position = position; }
    public AdResultListener(KeyboardThemeFragment.ThemeDataCallback.ThemeListenerImpl theme, int position) { this.kind = 2; this.target = theme; this.position = position; }
}
