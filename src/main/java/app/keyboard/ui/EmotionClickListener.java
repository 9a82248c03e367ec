/*
 * Click handler for the emotion card that asks the shared AppClassCaller to show an interstitial
 * on the fragment's activity, passing the value 63.
 */
package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import app.dispatch.CallbackDispatcher;
import app.base.AdHostActivity;

public class EmotionClickListener implements View.OnClickListener {
    public final CustomThemeFragment fragment;

    public EmotionClickListener(CustomThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AppClassCaller _appClassCaller = AppClassCaller.getInstance();
        // The host activity must be an AdHostActivity. This listener instance is what CallbackDispatcher
        // receives.
        _appClassCaller.showInterstitial((AdHostActivity) this.fragment.getActivity(), 63, new CallbackDispatcher(this));
    }
}
