/*
 * Click handler that routes a tap by keyboard state. If another input method is the default, it
 * shows the set-default dialog when this keyboard is not enabled, or opens the input method picker
 * when it is. If this app's keyboard is the default, premium users go straight to
 * FontOrderActivity, and others trigger an interstitial through AppClassCaller with a
 * CallbackDispatcher wrapping this listener.
 */
package app.keyboard.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import app.base.AdHostActivity;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.FontOrderActivity;
import app.dispatch.CallbackDispatcher;
import app.ads.AdUtils;

public class FontOrderClickListener implements View.OnClickListener {
    public final KeyboardSetupFragment fragment;

    @Override
    public void onClick(View view) {
        Context context = this.fragment.requireContext();
        // The setting holds a flattened component such as "pkg/.Service", and comparing its
        // package to ours tells whether this keyboard is the default.
        String imeId = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
        String packageName = context.getPackageName();
        boolean isDefaultKeyboard = false;
        // An empty or missing setting leaves isDefaultKeyboard false, while a value that cannot be
        // parsed reaches the else branch and ends in a NullPointerException.
        if (!TextUtils.isEmpty(imeId)) {
            ComponentName unflattenFromString = ComponentName.unflattenFromString(imeId);
            if (unflattenFromString != null) {
                isDefaultKeyboard = unflattenFromString.getPackageName().equals(packageName);
            } else {
                throw new NullPointerException(unflattenFromString.getClassName());
            }
        }
        if (!isDefaultKeyboard) {
            KeyboardSetupFragment setup = this.fragment;
            if (!setup.isKeyboardEnabled(setup.requireContext())) {
                KeyboardSetupFragment.showSetDefaultDialog(this.fragment);
            } else {
                this.fragment.openInputMethodPicker();
            }
        } else {
            if (AdUtils.isPremium()) {
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), FontOrderActivity.class));
            } else {
                final AppClassCaller _appClassCaller = AppClassCaller.getInstance();
                _appClassCaller.showInterstitial((AdHostActivity) this.fragment.getActivity(), 63, new CallbackDispatcher(this));
            }
        }
    }

    public FontOrderClickListener(KeyboardSetupFragment fragment) {
        this.fragment = fragment;
    }
}
