/*
 * Shows symbol category names as RecyclerView rows, tinting the selected one and showing its
 * bottom indicator. Selection lives in each SymbolCategory's selected field.
 * SymbolCategoryClickListener reports the tapped category to the listener, then calls
 * selectCategory so that only that category is selected. It then calls notifyDataSetChanged, so
 * every row rebinds with the new look.
 */
package app.keyboard.ui2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.ArrayList;

import model.SymbolCategory;

public class SymbolCategoryAdapter extends RecyclerView.Adapter {
    public final ArrayList<SymbolCategory> categories;
    /**
     * Null until set from outside; taps still change the selection without it.
     */
    public SymbolCategoryListener listener;
    public final Context context;

    public interface SymbolCategoryListener {
        /**
         * Receives the tapped SymbolCategory itself, not its index.
         */
        void onSymbolCategorySelected(SymbolCategory symbolCategory);
    }

    public SymbolCategoryAdapter(ArrayList<SymbolCategory> categoryModels, Context context2) {
        this.categories = categoryModels;
        this.context = context2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SymbolCategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.symbols_top_category, viewGroup, false), null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SymbolCategoryViewHolder themeListViewHolder = (SymbolCategoryViewHolder) viewHolder;
        themeListViewHolder.nameText.setText(this.categories.get(i).name);
        // Both branches set the text color and the indicator, so a recycled row drops the previous
        // category's look.
        if (this.categories.get(i).selected) {
            themeListViewHolder.nameText.setTextColor(Color.parseColor("#546E7A"));
            themeListViewHolder.bottomIndicator.setVisibility(View.VISIBLE);
        } else {
            themeListViewHolder.nameText.setTextColor(Color.parseColor("#90A4AE"));
            themeListViewHolder.bottomIndicator.setVisibility(View.GONE);
        }
        // A new listener is made on each bind. It reads the holder's position when tapped.
        themeListViewHolder.itemView.setOnClickListener(new SymbolCategoryClickListener(this, themeListViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public class SymbolCategoryViewHolder extends RecyclerView.ViewHolder {
        public View bottomIndicator;
        /**
         * Found in a field initializer, which runs after super(view) has set itemView.
         */
        public TextView nameText = ((TextView) this.itemView.findViewById(R.id.tvName));

        public SymbolCategoryViewHolder(@NonNull View view, SymbolCategoryClickListener symbolCategoryAdapter) {
            super(view);
            LinearLayout linSelact = (LinearLayout) this.itemView.findViewById(R.id.linSelect);
            this.bottomIndicator = this.itemView.findViewById(R.id.viewBottomSelact);
        }
    }

    // Marks only the category at the given position as selected
    public void selectCategory(int i) {
        // Every category is visited, so any earlier selection is cleared. With 4 categories and i
        // = 1, only index 1 ends up true; a position outside the list, such as -1, leaves none
        // selected. This only changes data, so the caller must notify the adapter to redraw.
        for (int i2 = 0; i2 < this.categories.size(); i2++) {
            SymbolCategory symbolCategory = this.categories.get(i2);
            if (i2 == i) {
                symbolCategory.selected = true;
            } else {
                symbolCategory.selected = false;
            }
        }
    }
}
