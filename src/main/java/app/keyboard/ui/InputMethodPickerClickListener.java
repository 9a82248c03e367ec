/*
 * Click handler that helps make this app's keyboard the default. It reads the current default
 * input method from secure settings, and nothing happens if it already belongs to this package.
 * Otherwise it shows the setup dialog when the keyboard is not enabled, or registers the
 * activity's inputMethodReceiver for input-method-change broadcasts and opens the system picker.
 */
package app.keyboard.ui;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardSetupActivity;

public class InputMethodPickerClickListener implements View.OnClickListener {
    public final KeyboardSetupActivity activity;

    @Override
    public void onClick(View view) {
        KeyboardSetupActivity keyboardSetup = this.activity;
        String imeId = Settings.Secure.getString(keyboardSetup.getContentResolver(), "default_input_method");
        String packageName = keyboardSetup.getPackageName();
        boolean isDefaultKeyboard = false;
        // Same check as in FontOrderClickListener: an empty setting counts as not default, and one
        // that cannot be parsed ends in a NullPointerException.
        if (!TextUtils.isEmpty(imeId)) {
            ComponentName unflattenFromString = ComponentName.unflattenFromString(imeId);
            if (unflattenFromString != null) {
                isDefaultKeyboard = unflattenFromString.getPackageName().equals(packageName);
            } else {
                throw new NullPointerException(unflattenFromString.getClassName());
            }
        }
        if (isDefaultKeyboard) {
            return;
        }

        KeyboardSetupActivity activity = this.activity;
        if (!activity.isKeyboardEnabled(activity)) {
            KeyboardSetupActivity.showDefaultKeyboardDialog(this.activity);
        } else {
            KeyboardSetupActivity keyboardSetup2 = this.activity;
            // The receiver is registered before the picker opens, so the broadcast sent when the
            // user picks a keyboard reaches inputMethodReceiver.
            keyboardSetup2.registerReceiver(keyboardSetup2.inputMethodReceiver, new IntentFilter("android.intent.action.INPUT_METHOD_CHANGED"));

            Object systemService = keyboardSetup2.getSystemService("input_method");
            if (systemService != null) {
                ((InputMethodManager) systemService).showInputMethodPicker();
            }
        }
    }

    public InputMethodPickerClickListener(KeyboardSetupActivity activity) {
        this.activity = activity;
    }
}
