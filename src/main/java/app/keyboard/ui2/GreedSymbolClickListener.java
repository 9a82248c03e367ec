/*
 * Hands the tapped symbol string to the adapter's listener, and does nothing when no listener is
 * set.
 */
package app.keyboard.ui2;

import android.view.View;

public class GreedSymbolClickListener implements View.OnClickListener {

    public final GreedSymbolAdapter adapter;
    public final GreedSymbolAdapter.GreedSymbolViewHolder holder;

    public GreedSymbolClickListener(GreedSymbolAdapter adapter, GreedSymbolAdapter.GreedSymbolViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            holder.getAdapterPosition();
            // The index is read at click time. The keyboard's listener commits the symbol.
            String symbol = adapter.symbols[holder.getAdapterPosition()];
            adapter.listener.onSymbolClick(symbol);
        }
    }
}
