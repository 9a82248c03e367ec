/*
 * Click handler that shows the setup dialog only when the setup activity reports this keyboard as
 * not enabled; otherwise the tap does nothing.
 */
package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardSetupActivity;

public class EnableKeyboardClickListener implements View.OnClickListener {
    public final KeyboardSetupActivity activity;

    public EnableKeyboardClickListener(KeyboardSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isKeyboardEnabled(activity)) {
            KeyboardSetupActivity.showDefaultKeyboardDialog(activity);
        }
    }
}
