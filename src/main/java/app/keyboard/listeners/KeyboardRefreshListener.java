/*
 * Reloads GIFs for whatever category is in selectedGifCategory when tapped. Unlike a category
 * change, it does not clear gifItems first.
 */
package app.keyboard.listeners;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

public class KeyboardRefreshListener implements View.OnClickListener {
   public final CustomKeyboard keyboard;

   public KeyboardRefreshListener(CustomKeyboard keyboard) {
      this.keyboard = keyboard;
   }

   @Override
   public void onClick(View v) {
      CustomKeyboard.loadGifs(this.keyboard, this.keyboard.selectedGifCategory, false);
   }
}
