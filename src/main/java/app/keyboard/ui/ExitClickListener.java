/*
 * The exit button of a bottom sheet records the exit in a flag array shared with the caller, then
 * cancels the sheet and closes the app's task.
 */
package app.keyboard.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;

public final class ExitClickListener implements View.OnClickListener {
    public final KeyboardMainActivityLlama activity;
    public final boolean[] cancelled;
    public final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View component) {
        // The flag is set before cancel() so whoever shares this one-element array already sees
        // true when the sheet's cancel handling runs.
        cancelled[0] = true;
        bottomSheet.cancel();
        activity.finishAffinity();
    }

    public ExitClickListener(KeyboardMainActivityLlama keyboardMainActivity, boolean[] values, BottomSheetDialog dialog) {
        this.activity = keyboardMainActivity;
        this.cancelled = values;
        this.bottomSheet = dialog;
    }
}
