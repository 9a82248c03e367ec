/*
 * Turns a tap on a font row into one call on FontListAdapter's listener. The saved flag is decided
 * by whether PreferenceStore holds a key built from the font's class name.
 */
package app.keyboard.ui2;

import android.view.View;

import store.PreferenceStore;

/**
 * Passes the clicked font's class name, saved state and bold flag to the adapter's listener.
 */
public class FontItemClickListener implements View.OnClickListener {
    public final FontListAdapter adapter;
    public final PreferenceStore fontCache;
    public final FontListAdapter.FontListViewHolder holder;

    public FontItemClickListener(FontListAdapter fontAdapter, PreferenceStore fontCache2, FontListAdapter.FontListViewHolder fontViewHolder) {
        this.adapter = fontAdapter;
        this.fontCache = fontCache2;
        this.holder = fontViewHolder;
    }

    @Override
    public void onClick(View view) {
        FontListAdapter.FontListListener listener;
        String canonicalName;
        boolean isBold;
        // z is the saved flag. It starts true and is cleared only when no key exists for the font;
        // for a font whose class is a.B, the key checked is font_a.B.
        boolean z = true;
        // Saved fonts are stored under "font_" plus the font class name
        if (this.fontCache.contains("font_" + this.adapter.fonts.get(this.holder.getAdapterPosition()).getClass().getCanonicalName())) {
            listener = this.adapter.listener;
            canonicalName = this.adapter.fonts.get(this.holder.getAdapterPosition()).getClass().getCanonicalName();
        } else {
            listener = this.adapter.listener;
            canonicalName = this.adapter.fonts.get(this.holder.getAdapterPosition()).getClass().getCanonicalName();
            z = false;
        }
        // isBold mirrors the font's isBold result and goes in the listener's third argument.
        // FontListAdapter also uses isBold to decide whether the premium layout shows.
        if (this.adapter.fonts.get(this.holder.getAdapterPosition()).isBold()) {
            isBold = true;
        } else {
            isBold = false;
        }
        // The listener is the one given to FontListAdapter's constructor, which marks it @NonNull,
        // unless the public field is replaced later.
        listener.updateFontSelection(canonicalName, z, isBold);
    }
}
