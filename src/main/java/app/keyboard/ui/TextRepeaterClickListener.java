/*
 * Click handler for the text repeater card that shows an interstitial through AppClassCaller on
 * the fragment's activity, passing 63 and a CallbackDispatcher wrapping this listener. The
 * activity must be an AdHostActivity, or the cast throws.
 */
package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import app.dispatch.CallbackDispatcher;
import app.base.AdHostActivity;

public class TextRepeaterClickListener implements View.OnClickListener {
    public final CustomThemeFragment fragment;

    public TextRepeaterClickListener(CustomThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AppClassCaller _appClassCaller = AppClassCaller.getInstance();
        _appClassCaller.showInterstitial((AdHostActivity) this.fragment.getActivity(), 63, new CallbackDispatcher(this));
    }
}
