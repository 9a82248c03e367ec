package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.FontOrderActivity;

/**
 * Forwards a click on any view to FontOrderActivity's back-press handling.
 */
public class BackClickListener2 implements View.OnClickListener {
    public final FontOrderActivity activity;

    public BackClickListener2(FontOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
