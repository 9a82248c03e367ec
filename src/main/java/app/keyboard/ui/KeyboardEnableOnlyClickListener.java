/*
 * Decides what a setup tap does by reading the system's default input method and comparing its
 * package with this app's package.
 */
package app.keyboard.ui;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

/**
 * While this keyboard is not the default input method, shows the set-default
 * dialog if it is not enabled yet, or opens the input method picker otherwise.
 */
public class KeyboardEnableOnlyClickListener implements View.OnClickListener {

    public final KeyboardSetupFragment host;

    public KeyboardEnableOnlyClickListener(KeyboardSetupFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Context context = host.requireContext();

        // The setting holds a flattened component name of the form package/class. A null or empty
        // value counts as not default.
        String currentDefaultInput = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD
        );

        String keyboardId = context.getPackageName();

        boolean isKeyboardDefault = false;

        if (!TextUtils.isEmpty(currentDefaultInput)) {
            ComponentName cn = ComponentName.unflattenFromString(currentDefaultInput);
            if (cn == null) throw new NullPointerException(cn.getClassName());
            // Only the package is compared, so any input method from this app counts as the
            // default.
            isKeyboardDefault = cn.getPackageName().equals(keyboardId);
        }

        // When this keyboard is already the default, the tap does nothing.
        if (!isKeyboardDefault) {
            if (!host.isKeyboardEnabled(host.requireContext())) {
                KeyboardSetupFragment.showSetDefaultDialog(host);
            } else {
                host.openInputMethodPicker();
            }
        }
    }
}
