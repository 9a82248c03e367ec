/*
 * Click handler that makes the view it is set on act like the back key, by calling onBackPressed
 * on the given SymboleActivity.
 */
package app.keyboard.ui;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.SymboleActivity;

public class BackPressListener implements View.OnClickListener {

    public final SymboleActivity activity;

    public BackPressListener(SymboleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
