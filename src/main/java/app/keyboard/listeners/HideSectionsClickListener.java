package app.keyboard.listeners;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

/**
 * Hides the all-data, GIF, emoji and symbol sections and
 * resets the GIF category to "Trending".
 */
public class HideSectionsClickListener implements View.OnClickListener {

    public final CustomKeyboard keyboard;

    public HideSectionsClickListener(CustomKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.allDataLayout.setVisibility(View.GONE);
        keyboard.gifHolder.setVisibility(View.GONE);
        keyboard.emojiHolder.setVisibility(View.GONE);
        keyboard.symbolsHolder.setVisibility(View.GONE);
        // The next page load passes selectedGifCategory to loadGifs, so after this reset it
        // fetches Trending again.
        keyboard.selectedGifCategory = "Trending";
    }
}
