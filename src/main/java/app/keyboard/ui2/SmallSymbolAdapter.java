/*
 * Shows an array of symbol strings, one TextView per row, and attaches a SmallSymbolClickListener
 * to each row. The row count is the array length, so the array must be non-null by the time the
 * list lays out.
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

public class SmallSymbolAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Public and not final, so it can be replaced; the list shows a new array only after a notify
     * call.
     */
    public String[] symbols;

    public SmallSymbolAdapter(String[] strArr, Context context2) {
        this.symbols = strArr;
        this.context = context2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SmallSymbolViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_small_symbole_antelope, viewGroup, false), null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SmallSymbolViewHolder smallSymbolViewHolder = (SmallSymbolViewHolder) viewHolder;
        smallSymbolViewHolder.symbolText.setText(this.symbols[i]);
        // The listener is built from this adapter and the bound holder.
        smallSymbolViewHolder.itemView.setOnClickListener(new SmallSymbolClickListener(this, smallSymbolViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.symbols.length;
    }

    public class SmallSymbolViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found in a field initializer, which runs after super(view) has set itemView.
         */
        public TextView symbolText = ((TextView) this.itemView.findViewById(R.id.tvSelact));

        public SmallSymbolViewHolder(@NonNull View view, SmallSymbolClickListener smallSymbolAdapter) {
            super(view);
        }
    }
}
