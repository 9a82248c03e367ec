/*
 * Turns a tap on a symbol group row into one onSymbolGroupClick call on SymbolAdapter's listener.
 * The saved flag is read from PreferenceStore.
 */
package app.keyboard.ui2;

import android.view.View;

import store.PreferenceStore;

/**
 * Reports the clicked symbol group's name, saved state and premium flag to the adapter's listener.
 */
public class SymbolTextClickListener implements View.OnClickListener {
    public final SymbolAdapter adapter;
    public final PreferenceStore fontCache;
    public final SymbolAdapter.SymbolViewHolder holder;

    public SymbolTextClickListener(SymbolAdapter symbolAdapter, PreferenceStore fontStateCache, SymbolAdapter.SymbolViewHolder symbolViewHolder) {
        this.adapter = symbolAdapter;
        this.fontCache = fontStateCache;
        this.holder = symbolViewHolder;
    }

    @Override
    public void onClick(View view) {
        SymbolAdapter.SymbolListener listener;
        String str;
        boolean z;
        // The saved key is "font_" plus the group name, so a group named X counts as saved when
        // font_X exists.
        if (this.fontCache.contains("font_" + this.adapter.symbolGroups.get(this.holder.getAdapterPosition()).name)) {
            SymbolAdapter symbolAdapter = this.adapter;
            listener = symbolAdapter.listener;
            // In both branches, a null listener ends the tap before anything is reported.
            if (listener == null) {
                return;
            }
            str = symbolAdapter.symbolGroups.get(this.holder.getAdapterPosition()).name;
            z = true;
        } else {
            SymbolAdapter symbolAdapter2 = this.adapter;
            listener = symbolAdapter2.listener;
            if (listener == null) {
                return;
            }
            str = symbolAdapter2.symbolGroups.get(this.holder.getAdapterPosition()).name;
            z = false;
        }
        // The third argument is the group's premium field, read again at the holder's current
        // position.
        listener.onSymbolGroupClick(str, z, this.adapter.symbolGroups.get(this.holder.getAdapterPosition()).premium);
    }
}
