/*
 * Handles a tap on a symbol category name. It reports the category to the adapter's listener when
 * one is set, then marks that category as the only selected one and redraws the list.
 */
package app.keyboard.ui2;

import android.view.View;

public class SymbolCategoryClickListener implements View.OnClickListener {
    public final SymbolCategoryAdapter adapter;
    public final SymbolCategoryAdapter.SymbolCategoryViewHolder holder;

    public SymbolCategoryClickListener(SymbolCategoryAdapter symbolCategoryAdapter, SymbolCategoryAdapter.SymbolCategoryViewHolder symbolCategoryViewHolder) {
        this.adapter = symbolCategoryAdapter;
        this.holder = symbolCategoryViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The keyboard's listener (SymbolsTabClickListener's) shows the pack's symbols.
        SymbolCategoryAdapter.SymbolCategoryListener listener = this.adapter.listener;
        if (listener != null) {
            this.holder.getAdapterPosition();
            listener.onSymbolCategorySelected(this.adapter.categories.get(this.holder.getAdapterPosition()));
        }
        // The selection is updated even when no listener is set.
        this.adapter.selectCategory(this.holder.getAdapterPosition());
        // Needed because selectCategory only changes the flags; rebinding applies the new color
        // and indicator.
        this.adapter.notifyDataSetChanged();
    }
}
