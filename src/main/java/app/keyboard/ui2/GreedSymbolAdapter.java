/*
 * Shows an array of symbol strings, one per row. A tap passes that row's string to the listener's
 * onSymbolClick through a GreedSymbolClickListener attached on each bind.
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

public class GreedSymbolAdapter extends RecyclerView.Adapter<GreedSymbolAdapter.GreedSymbolViewHolder> {

    public final Context context;
    public GreedSymbolListener listener;
    /**
     * Not final; the row count is read from the length, so if a new array is set, the adapter must
     * be told before the list shows it.
     */
    public String[] symbols;

    public GreedSymbolAdapter(String[] symbols, Context context) {
        this.symbols = symbols;
        this.context = context;
    }

    @NonNull
    @Override
    public GreedSymbolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_greedsymbole_antelope, parent, false);
        return new GreedSymbolViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(@NonNull GreedSymbolViewHolder holder, int position) {
        holder.symbolText.setText(symbols[position]);
        // A new listener each bind, tied to this adapter and holder; it reads the symbol at tap
        // time.
        holder.itemView.setOnClickListener(new GreedSymbolClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return symbols.length;
    }

    public interface GreedSymbolListener {
        void onSymbolClick(String symbol);
    }

    public class GreedSymbolViewHolder extends RecyclerView.ViewHolder {

        public TextView symbolText;

        public GreedSymbolViewHolder(@NonNull View view, GreedSymbolClickListener listener) {
            super(view);
            this.symbolText = view.findViewById(R.id.tvSelact);
        }
    }
}
