/*
 * Makes any view act as a back button for FontOrderActivity: a click runs the activity's own
 * onBackPressed, and the clicked view is ignored.
 */
package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.FontOrderActivity;

/**
 * Forwards a click on any view to FontOrderActivity's back-press handling.
 */
public class FontOrderBackClickListener implements View.OnClickListener {
    public final FontOrderActivity activity;

    public FontOrderBackClickListener(FontOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
