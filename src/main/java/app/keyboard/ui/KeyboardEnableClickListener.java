package app.keyboard.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import callback.InterstitialCallback;
import common.AdUtils;
import f.h_2;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.SymboleActivity;

public class KeyboardEnableClickListener implements View.OnClickListener {

    public final SetupFragment host;

    public KeyboardEnableClickListener(SetupFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        Context context = host.requireContext();
        String defaultInput = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD
        );

        String packageName = context.getPackageName();

        boolean isDefault = false;
        // A null or empty system setting leaves isDefault false, so setup is offered.
        if (!TextUtils.isEmpty(defaultInput)) {
            ComponentName cn = ComponentName.unflattenFromString(defaultInput);
            if (cn == null) throw new NullPointerException(cn.getClassName());
            // Only the package is compared, so any input method component in this app counts as
            // default.
            isDefault = cn.getPackageName().equals(packageName);
        }

        if (isDefault) {

            // When isAdReady reports true the activity opens directly; otherwise the interstitial
            // call is made instead, with this listener passed to its callback.
            if (AdUtils.isAdReady()) {
                host.startActivity(new Intent(host.requireContext(), SymboleActivity.class));
                return;
            }

            AppClassCaller.getInstance().showInterstitial(
                    (h_2) host.getActivity(),
                    63,
                    new InterstitialCallback(this)
            );

        } else if (!host.isKeyboardEnabled(host.requireContext())) {
            SetupFragment.showSetDefaultDialog(host);
        } else {
            host.openInputMethodPicker();
        }
    }
}
