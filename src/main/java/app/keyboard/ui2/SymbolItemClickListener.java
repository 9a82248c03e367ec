/*
 * Handles a tap on a symbol in the emoji grid by committing that item's text to the keyboard held
 * by the adapter's EmojiSelectionListener.
 */
package app.keyboard.ui2;

import android.view.View;

import app.keyboard.listeners.EmojiSelectionListener;

public class SymbolItemClickListener implements View.OnClickListener {
    public final SymbolListAdapter adapter;
    public final SymbolListAdapter.SymbolViewHolder holder;

    public SymbolItemClickListener(SymbolListAdapter symbolAdapter, SymbolListAdapter.SymbolViewHolder symbolViewHolder) {
        this.adapter = symbolAdapter;
        this.holder = symbolViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The listener must be an EmojiSelectionListener, or the cast below fails.
        SymbolListAdapter.SymbolListener listener = this.adapter.listener;
        // With no listener set, the tap is ignored.
        if (listener != null) {
            this.holder.getAdapterPosition();
            // The text comes from the array at the holder's current position, the same array
            // SymbolListAdapter shows.
            String text = this.adapter.symbols[this.holder.getAdapterPosition()].text;
            ((EmojiSelectionListener) listener).keyboard.commitSequence(text);
        }
    }
}
