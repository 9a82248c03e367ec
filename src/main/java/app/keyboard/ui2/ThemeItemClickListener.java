/*
 * Turns a tap on a theme row into an action tied to that row's current adapter position. It
 * reaches the fragment through the adapter's listener, so it works only while that listener is the
 * fragment's ThemeListenerImpl and the fragment is attached to a live activity. Both paths end in
 * ThemeListenerImpl: either directly, or through the AdResultListener that holds the position.
 */
package app.keyboard.ui2;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

import app.ads.AdUtils;
import app.base.AdHostActivity;
import app.dispatch.AdResultListener;
import app.keyboard.ui.KeyboardThemeFragment;

/**
 * Handles taps on a ThemeAdapter row. Premium users get ApplyThemeSheet directly; others see an
 * interstitial first.
 */
public class ThemeItemClickListener implements View.OnClickListener {

    /**
     * The adapter and holder are kept, not the listener or position, so both are read at click
     * time, after any rebinding of this holder.
     */
    public final ThemeAdapter adapter;
    public final ThemeAdapter.ThemeViewHolder viewHolder;

    public ThemeItemClickListener(ThemeAdapter adapter, ThemeAdapter.ThemeViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        ThemeAdapter.ThemeClickListener listener = adapter.listener;
        // The holder's current place, so a recycled holder reports the row it now shows. During a
        // pending layout change it can be RecyclerView.NO_POSITION (-1), and that value then goes
        // to the calls below.
        int position = viewHolder.getAdapterPosition();

        // The listener must be the fragment's ThemeListenerImpl, or the cast throws.
        // KeyboardThemeFragment is reached through its outer references.
        KeyboardThemeFragment.ThemeDataCallback.ThemeListenerImpl impl =
                (KeyboardThemeFragment.ThemeDataCallback.ThemeListenerImpl) listener;
        KeyboardThemeFragment outerHolder = impl.outer.outer;

        // Stops when the fragment has no activity or the activity is finishing. The ad path casts
        // getActivity(), and the sheet uses the child fragment manager.
        if (outerHolder.getActivity() == null || outerHolder.getActivity().isFinishing()) {
            return;
        }

        if (AdUtils.isPremium()) {
            // Opens ApplyThemeSheet for the theme at this position (ThemeListenerImpl.openTheme).
            impl.openTheme(position);
        } else {
            // AdResultListener gets the position so it can act on the same theme once the ad
            // finishes.
            AppClassCaller.getInstance().showInterstitial(
                    (AdHostActivity) outerHolder.getActivity(), 63,
                    new AdResultListener(impl, position)
            );
        }
    }
}
