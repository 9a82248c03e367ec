/*
 * Waits for the ad result, then opens one keyboard-theme category through the stored handler,
 * passing the category id and position given at construction.
 */
package app.dispatch;

import androidx.fragment.app.FragmentActivity;

import app.keyboard.ui.KeyboardThemeFragment;
import callbacks.AdResultListener;

/**
 * What a category tap does once the interstitial is over (shown, skipped or not loaded): the
 * category opens as it does at once for a premium user.
 */
public final class CategoryAdCallback implements AdResultListener {
    public final KeyboardThemeFragment.ThemeDataCallback.CategoryListenerImpl handler;
    public final String categoryId;
    public final int position;

    public CategoryAdCallback(KeyboardThemeFragment.ThemeDataCallback.CategoryListenerImpl handler, String categoryId, int position) {
        this.handler = handler;
        this.categoryId = categoryId;
        this.position = position;
    }

    @Override
    public void onAdResult(int requestId, int code) {
        // The activity is reached through the handler's outer.outer chain. It is null once that
        // fragment is detached, and then the tap is dropped.
        FragmentActivity activity = handler.outer.outer.getActivity();
        if (activity != null && !activity.isFinishing()) {
            // requestId and code are ignored, so the category opens the same way whatever the ad
            // did. runOnUiThread runs the lambda at once on the UI thread and posts it from any
            // other thread.
            activity.runOnUiThread(() -> handler.openCategory(categoryId, position));
        }
    }
}
