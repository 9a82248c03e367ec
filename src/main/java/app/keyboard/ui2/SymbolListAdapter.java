/*
 * Shows an array of StickerCategory items as text rows and gives each row a
 * SymbolItemClickListener that commits the item's text to the keyboard. EmojiCategoryClickListener
 * builds one of these for the tapped emoji category, sets it on the keyboard's emoji grid, and
 * then sets its listener.
 */
package app.keyboard.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eldavo.effects.hdcamera.photoeffects.pro.R;

import app.emoji.StickerCategory;

public class SymbolListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Its length is the row count, and taps read it by position.
     */
    public StickerCategory[] symbols;
    /**
     * Null after construction, so taps are ignored until it is set. SymbolItemClickListener casts
     * it to EmojiSelectionListener.
     */
    public SymbolListener listener;

    public interface SymbolListener {

    }

    public SymbolListAdapter(StickerCategory[] symbols2, Context context2) {
        this.symbols = symbols2;
        this.context = context2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SymbolViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_emoji_main, viewGroup, false), null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SymbolViewHolder symbolViewHolder = (SymbolViewHolder) viewHolder;
        // Each row shows the item's text field, the same value a tap commits.
        symbolViewHolder.label.setText(this.symbols[i].text);
        symbolViewHolder.itemView.setOnClickListener(new SymbolItemClickListener(this, symbolViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.symbols.length;
    }

    public class SymbolViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found in a field initializer, which runs after super(view) has set itemView.
         */
        public TextView label = ((TextView) this.itemView.findViewById(R.id.tvSelact));

        public SymbolViewHolder(@NonNull View view, SymbolItemClickListener symbolViewHolder) {
            super(view);
        }
    }
}
