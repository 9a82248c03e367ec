/*
 * Click handler that finishes the keyboard setup activity, closing that screen and returning to
 * whatever lies below it in the task.
 */
package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardSetupActivity;

public class CloseClickListener implements View.OnClickListener {
    public final KeyboardSetupActivity activity;

    public CloseClickListener(KeyboardSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
