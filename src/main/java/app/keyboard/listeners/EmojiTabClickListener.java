/*
 * Switches the keyboard's lower panel to emoji when its tab is clicked. It updates all three tab
 * icons, shows only the emoji holder plus the delete icon, then builds a fresh category strip and
 * a fresh emoji list, each with a new adapter and listener. Every click replaces both adapters, so
 * no adapter state survives from an earlier visit.
 */
package app.keyboard.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.keyboard.ui2.EmojiCategoryAdapter;
import app.keyboard.ui2.SymbolListAdapter;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.R;

/**
 * Shows the emoji panel: the emoji holder becomes visible, the GIF and symbol holders are hidden,
 * and both lists are rebuilt.
 */
public class EmojiTabClickListener implements View.OnClickListener {

    public final CustomKeyboard keyboard;

    public EmojiTabClickListener(CustomKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        // All three icons are set on every click, so whichever tab was selected before loses its
        // selected drawable.
        keyboard.gifTabIcon.setImageDrawable(ContextCompat.getDrawable(keyboard, R.drawable.gif));
        keyboard.emojiTabIcon.setImageDrawable(ContextCompat.getDrawable(keyboard, R.drawable.emoji_selected));
        keyboard.symbolsTabIcon.setImageDrawable(ContextCompat.getDrawable(keyboard, R.drawable.symbols));
        keyboard.gifHolder.setVisibility(View.GONE);
        keyboard.emojiHolder.setVisibility(View.VISIBLE);
        keyboard.symbolsHolder.setVisibility(View.GONE);
        keyboard.removeCharIcon.setVisibility(View.VISIBLE);
        // createEmojiCategories() runs here and again for the first list below, so the strip and
        // the initial emoji list come from two separate calls.
        EmojiCategoryAdapter categoryAdapter = new EmojiCategoryAdapter(keyboard.createEmojiCategories(), keyboard);
        keyboard.emojiCategoryRecycler.setAdapter(categoryAdapter);
        // The listener is assigned after setAdapter. A new KeyboardEmojiListener wraps this object
        // so the category callback can reach the keyboard.
        categoryAdapter.listener = new KeyboardEmojiListener(this);
        // The symbol list starts with the items of the first entry from createEmojiCategories(). An empty
        // array throws ArrayIndexOutOfBoundsException.
        SymbolListAdapter symbolListAdapter = new SymbolListAdapter(keyboard.createEmojiCategories()[0].getEmojis(), keyboard);
        keyboard.emojiRecycler.setAdapter(symbolListAdapter);
        // Each new list gets its own EmojiSelectionListener holding the same keyboard reference.
        symbolListAdapter.listener = new EmojiSelectionListener(keyboard);
    }

    /** The emoji category strip's listener: EmojiCategoryClickListener reaches the keyboard through outer. */
    public static class KeyboardEmojiListener implements EmojiCategoryAdapter.EmojiCategoryListener {
        public final EmojiTabClickListener outer;

        public KeyboardEmojiListener(EmojiTabClickListener outer) {
            this.outer = outer;
        }
    }
}
