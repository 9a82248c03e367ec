/*
 * Hides allDataLayout and all three content holders, then resets selectedGifCategory to
 * "Trending". It loads nothing and leaves the tab icons and adapter as they are.
 */
package app.keyboard.listeners;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

public class TrendingResetListener implements View.OnClickListener {
   public final CustomKeyboard keyboard;

   public TrendingResetListener(CustomKeyboard keyboard) {
      this.keyboard = keyboard;
   }

   @Override
   public void onClick(View v) {
      this.keyboard.allDataLayout.setVisibility(View.GONE);
      this.keyboard.gifHolder.setVisibility(View.GONE);
      this.keyboard.emojiHolder.setVisibility(View.GONE);
      this.keyboard.symbolsHolder.setVisibility(View.GONE);
      // A later KeyboardRefreshListener tap will load this category.
      this.keyboard.selectedGifCategory = "Trending";
   }
}
