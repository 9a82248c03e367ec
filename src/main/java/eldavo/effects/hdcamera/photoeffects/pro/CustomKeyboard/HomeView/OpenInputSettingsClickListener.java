/*
 * Holds the setup activity and its dialog. The click posts the reminder to the main looper so it
 * runs after the settings activity has been asked to start. The dialog is dismissed whether or not
 * the settings screen exists.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import eldavo.effects.hdcamera.photoeffects.pro.R;

/**
 * Step 1 of the setup dialog (its text and its switch row): opens the system's input method
 * settings with request 102, shows the reminder overlay above them, and closes the dialog.
 */
public class OpenInputSettingsClickListener implements View.OnClickListener {

    public final KeyboardSetupActivity activity;
    public final Dialog dialog;

    public OpenInputSettingsClickListener(KeyboardSetupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Request code 102 must match what the activity checks in onActivityResult.
            activity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 102);
            // Posting defers ReminderLauncher to a later main-thread turn, after
            // startActivityForResult has returned; as an inner class it is created on this
            // activity.
            new Handler(Looper.getMainLooper()).post(activity.new ReminderLauncher());
        } catch (ActivityNotFoundException e) {
            // If no settings screen exists, a toast explains it; the exception also skips the
            // post, so no reminder appears.
            Toast.makeText(activity,
                    "Error: Your device does not support 3rd-party keyboards. " +
                            activity.getString(R.string.app_name) + " can not be added.",
                    Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
