package app.keyboard.ui;

import android.view.View;

/**
 * Shows the set-default dialog while the keyboard is not enabled.
 */
public class KeyboardSetupClickListener implements View.OnClickListener {

    public final KeyboardSetupFragment host;

    public KeyboardSetupClickListener(KeyboardSetupFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Does nothing once the keyboard is enabled; default status is not checked here.
        if (!host.isKeyboardEnabled(host.requireContext())) {
            KeyboardSetupFragment.showSetDefaultDialog(host);
        }
    }
}
