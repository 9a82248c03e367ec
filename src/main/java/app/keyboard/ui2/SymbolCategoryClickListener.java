package app.keyboard.ui2;

import android.view.View;

import app.keyboard.listeners.CategoryKeyboardListener;

/**
 * Shows the clicked symbol category on the keyboard, then moves the selection to it.
 */
public class SymbolCategoryClickListener implements View.OnClickListener {
    public final SymbolCategoryAdapter adapter;
    public final SymbolCategoryAdapter.SymbolCategoryViewHolder holder;

    public SymbolCategoryClickListener(SymbolCategoryAdapter symbolCategoryAdapter, SymbolCategoryAdapter.SymbolCategoryViewHolder symbolCategoryViewHolder) {
        this.adapter = symbolCategoryAdapter;
        this.holder = symbolCategoryViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The listener must be a CategoryKeyboardListener, or the cast below fails.
        SymbolCategoryAdapter.SymbolCategoryListener listener = this.adapter.listener;
        if (listener != null) {
            this.holder.f();
            String name = this.adapter.categories.get(this.holder.f()).name;
            ((CategoryKeyboardListener) listener).outer.keyboard.showSymbolCategory(name);
        }
        // The selection moves even without a listener. The full refresh redraws both the old and
        // the new selected row.
        this.adapter.selectCategory(this.holder.f());
        this.adapter.notifyDataSetChanged();
    }
}
