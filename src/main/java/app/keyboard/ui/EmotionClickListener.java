package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import app.dispatch.CallbackDispatcher;
import f.h_2;

public class EmotionClickListener implements View.OnClickListener {
    public final CustomThemeFragment fragment;

    public EmotionClickListener(CustomThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AppClassCaller _appClassCaller = AppClassCaller.getInstance();
        // The host activity must be an h_2. This listener instance is what CallbackDispatcher
        // receives.
        _appClassCaller.showInterstitial((h_2) this.fragment.getActivity(), 63, new CallbackDispatcher(this));
    }
}
