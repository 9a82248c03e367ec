package app.keyboard.listeners;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

/**
 * Same behavior as {@link HideSectionsClickListener}.
 */
public class TrendingTabClickListener implements View.OnClickListener {

    public final CustomKeyboard keyboard;

    public TrendingTabClickListener(CustomKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.allDataLayout.setVisibility(View.GONE);
        keyboard.gifHolder.setVisibility(View.GONE);
        keyboard.emojiHolder.setVisibility(View.GONE);
        keyboard.symbolsHolder.setVisibility(View.GONE);
        // Same reset as HideSectionsClickListener. The next page load passes selectedGifCategory to
        // loadGifs, so it queries Trending.
        keyboard.selectedGifCategory = "Trending";
    }
}
