/*
 * Runnable that dismisses the font popup only when popupDismissed and popupPending are both true
 * and the popup is showing. It clears both flags first, so a second run does nothing.
 */
package app.keyboard.listeners;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

public class PopupAutoDismissRunnable implements Runnable {

    public final CustomKeyboard keyboard;

    public PopupAutoDismissRunnable(CustomKeyboard keyboard) {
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
