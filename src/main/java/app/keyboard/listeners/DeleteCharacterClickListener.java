/*
 * Turns a click on any view into one deleteCharacter call on the keyboard service. The clicked
 * view is not used, so one instance can serve several views.
 */
package app.keyboard.listeners;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

/** The delete icon: deletes one character through the keyboard. */
public class DeleteCharacterClickListener implements View.OnClickListener {
   public final CustomKeyboard keyboard;

   public DeleteCharacterClickListener(CustomKeyboard keyboard) {
      this.keyboard = keyboard;
   }

   @Override
   public void onClick(View v) {
      CustomKeyboard inputMethodService = this.keyboard;
      inputMethodService.deleteCharacter();
   }
}
