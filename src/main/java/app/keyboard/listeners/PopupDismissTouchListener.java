/*
 * Touch listener that dismisses the font popup when a finger lifts, if a popup exists.
 */
package app.keyboard.listeners;

import android.view.MotionEvent;
import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

public class PopupDismissTouchListener implements View.OnTouchListener {

    public final CustomKeyboard keyboard;

    public PopupDismissTouchListener(CustomKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && keyboard.fontPopup != null) {
            keyboard.fontPopup.dismiss();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
