/*
 * Handles a tap on an emoji category icon. When the adapter has a listener, it fills the
 * keyboard's emoji grid with the tapped category's emojis. It does this by building a new
 * SymbolListAdapter on the keyboard and wiring an EmojiSelectionListener to it, so taps in the
 * grid reach that keyboard. In every case it then marks only the tapped category selected and
 * redraws the category row.
 */
package app.keyboard.ui2;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

import java.util.Objects;

import app.emoji.EmojiCategory;
import app.emoji.StickerCategory;
import app.keyboard.listeners.EmojiSelectionListener;
import app.keyboard.listeners.EmojiTabClickListener.KeyboardEmojiListener;

public class EmojiCategoryClickListener implements View.OnClickListener {
    public final EmojiCategoryAdapter adapter;
    public final EmojiCategoryAdapter.EmojiCategoryViewHolder holder;

    public EmojiCategoryClickListener(EmojiCategoryAdapter emojiCategoryAdapter, EmojiCategoryAdapter.EmojiCategoryViewHolder emojiCategoryViewHolder) {
        this.adapter = emojiCategoryAdapter;
        this.holder = emojiCategoryViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.holder.getAdapterPosition();
            // The adapter listener is cast to KeyboardEmojiListener to reach the keyboard through
            // its outer field; any other listener type throws ClassCastException here.
            KeyboardEmojiListener keyboardEmojiListener = (KeyboardEmojiListener) this.adapter.listener;
            CustomKeyboard customKeyboard = keyboardEmojiListener.outer.keyboard;
            StickerCategory[] emojis = this.adapter.categories[this.holder.getAdapterPosition()].getEmojis();
            // Throws NullPointerException before any adapter is built if the keyboard is null.
            Objects.requireNonNull(customKeyboard);
            SymbolListAdapter symbolAdapter = new SymbolListAdapter(emojis, customKeyboard);
            customKeyboard.emojiRecycler.setAdapter(symbolAdapter);
            // SymbolItemClickListener reads this field only when a grid item is tapped, so setting
            // it after setAdapter still takes effect.
            symbolAdapter.listener = new EmojiSelectionListener(customKeyboard);
        }
        EmojiCategoryAdapter emojiCategoryAdapter = this.adapter;
        // The holder's current position decides the selection. For example, with position 2 of 5
        // categories, index 2 becomes selected and indexes 0, 1, 3 and 4 are cleared.
        int i = this.holder.getAdapterPosition();
        int i2 = 0;
        // Only the clicked category stays selected
        while (true) {
            EmojiCategory[] emojiCategoryArr = emojiCategoryAdapter.categories;
            if (i2 >= emojiCategoryArr.length) {
                break;
            } else if (i2 == i) {
                emojiCategoryArr[i2].setSelected(true);
            } else {
                emojiCategoryArr[i2].setSelected(false);
            }
            i2++;
        }
        // Rebinds every row so onBindViewHolder applies the new tint and indicator to each one.
        this.adapter.notifyDataSetChanged();
    }
}
