/*
 * Click handler that passes a tap to the feedback activity's back handling, so the view acts like
 * the system back button.
 */
package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.StyleFeedbackActivity;

public class BackClickListener implements View.OnClickListener {

    public final StyleFeedbackActivity activity;

    public BackClickListener(StyleFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
