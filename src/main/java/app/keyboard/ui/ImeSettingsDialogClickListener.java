/*
 * Click handler for a dialog button that opens the system input method settings screen from the
 * host fragment. The result of that screen comes back to the fragment under request code 102.
 */
package app.keyboard.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import eldavo.effects.hdcamera.photoeffects.pro.R;

public class ImeSettingsDialogClickListener implements View.OnClickListener {

    public final KeyboardSetupFragment host;
    public final Dialog dialog;

    public ImeSettingsDialogClickListener(KeyboardSetupFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            host.startActivityForResult(
                    new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),
                    102
            );
        } catch (ActivityNotFoundException e) {
            // Devices with no activity for that settings screen get a long toast that names the
            // app.
            Toast.makeText(
                    host.requireContext(),
                    "Error: Your device does not support 3rd-party keyboards. " +
                            host.getString(R.string.app_name) + " can not be added.",
                    Toast.LENGTH_LONG
            ).show();
        }
        // This sits outside the try, so the dialog closes whether or not the settings screen
        // opened.
        dialog.dismiss();
    }
}
