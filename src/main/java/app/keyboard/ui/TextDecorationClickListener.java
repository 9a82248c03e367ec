package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import app.dispatch.CallbackDispatcher;
import app.base.AdHostActivity;

public class TextDecorationClickListener implements View.OnClickListener {
    public final CustomThemeFragment fragment;

    public TextDecorationClickListener(CustomThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AppClassCaller _appClassCaller = AppClassCaller.getInstance();
        // The host activity must be an AdHostActivity for this cast. The three card listeners make this same
        // call and differ only in the listener passed to CallbackDispatcher.
        _appClassCaller.showInterstitial((AdHostActivity) fragment.getActivity(), 63, new CallbackDispatcher(this));
    }
}
