/*
 * Reports a tap on a symbol group row to the adapter's listener. It sends the group name, whether
 * the store holds "font_" plus that name, and the group's premium flag. Nothing is reported when
 * no listener is set.
 */
package app.keyboard.ui2;

import android.view.View;

import store.PreferenceStore;

public class SymbolClickListener implements View.OnClickListener {

    public final SymbolAdapter adapter;
    public final PreferenceStore fontStore;
    public final SymbolAdapter.SymbolViewHolder holder;

    public SymbolClickListener(SymbolAdapter adapter, PreferenceStore fontStore, SymbolAdapter.SymbolViewHolder holder) {
        this.adapter = adapter;
        this.fontStore = fontStore;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, and each lookup below reads it again.
        String key = "font_" + adapter.symbolGroups.get(holder.getAdapterPosition()).name;
        // The store is checked before the listener. If "font_Maths" is present, the call is
        // onSymbolGroupClick("Maths", true, premium); if it is absent, the second argument is
        // false.
        if (fontStore.contains(key)) {
            // With no listener, the tap ends after the store lookup and nothing is reported.
            if (adapter.listener == null) return;
            adapter.listener.onSymbolGroupClick(
                    adapter.symbolGroups.get(holder.getAdapterPosition()).name,
                    true,
                    adapter.symbolGroups.get(holder.getAdapterPosition()).premium
            );
        } else {
            if (adapter.listener == null) return;
            adapter.listener.onSymbolGroupClick(
                    adapter.symbolGroups.get(holder.getAdapterPosition()).name,
                    false,
                    adapter.symbolGroups.get(holder.getAdapterPosition()).premium
            );
        }
    }
}
