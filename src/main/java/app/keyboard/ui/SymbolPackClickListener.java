/*
 * Decides where a tap on the symbol pack entry leads, based on whether this app's keyboard is the
 * system default input method. When it is the default, the tap goes either straight to
 * SymboleActivity or through the interstitial. When it is not, the host fragment either shows its
 * set-default dialog or opens the input method picker. All state comes from the host fragment and
 * the system settings, and it is read again on every tap.
 */
package app.keyboard.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import app.dispatch.CallbackDispatcher;
import app.ads.AdUtils;
import app.base.AdHostActivity;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.SymboleActivity;

public class SymbolPackClickListener implements View.OnClickListener {

    /**
     * Supplies the context, the enabled check and both setup steps. requireContext throws if the
     * fragment is detached when a click arrives.
     */
    public final KeyboardSetupFragment host;

    public SymbolPackClickListener(KeyboardSetupFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        Context context = host.requireContext();
        // Read on each click rather than cached, because the user may have switched keyboards
        // since the last tap.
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

            // A premium user gets the activity directly; otherwise the interstitial
            // call is made instead, with this listener passed to its callback.
            if (AdUtils.isPremium()) {
                host.startActivity(new Intent(host.requireContext(), SymboleActivity.class));
                return;
            }

            AppClassCaller.getInstance().showInterstitial(
                    (AdHostActivity) host.getActivity(),
                    63,
                    new CallbackDispatcher(this)
            );

        } else if (!host.isKeyboardEnabled(host.requireContext())) {
            // The enabled check failed, so the keyboard must be enabled before it can be picked,
            // and the dialog is shown instead of the picker.
            KeyboardSetupFragment.showSetDefaultDialog(host);
        } else {
            // This keyboard is enabled but another one is the default, so the picker lets the user
            // switch.
            host.openInputMethodPicker();
        }
    }
}
