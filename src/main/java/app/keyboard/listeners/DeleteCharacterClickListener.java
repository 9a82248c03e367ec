package app.keyboard.listeners;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

/**
 * Clicking this listener's view deletes one character through the keyboard; it does not close or
 * hide anything.
 */
public class KeyboardCloseListener implements View.OnClickListener {
   public final CustomKeyboard keyboard;

   public KeyboardCloseListener(CustomKeyboard keyboard) {
      this.keyboard = keyboard;
   }

   @Override
   public void onClick(View v) {
      CustomKeyboard inputMethodService = this.keyboard;
      inputMethodService.deleteCharacter();
   }
}
