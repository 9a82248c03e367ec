/*
 * Runnable that closes the keyboard's font popup only if popupDismissed and popupPending are both
 * set and the popup is showing. Resetting both flags makes later runs no-ops.
 */
package app.keyboard.listeners;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

public class PopupDismissRunnable implements Runnable {

    public final CustomKeyboard keyboard;

    public PopupDismissRunnable(CustomKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        if (keyboard.popupDismissed && keyboard.popupPending) {
            if (keyboard.fontPopup != null && keyboard.fontPopup.isShowing()) {
                keyboard.popupPending = false;
                keyboard.popupDismissed = false;
                keyboard.fontPopup.dismiss();
            }
        }
    }
}
