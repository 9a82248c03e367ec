/*
 * Shows GIF categories as tabs and highlights the selected one with darker text and a visible
 * indicator view. Selection is each GifCategory's selected flag. selectCategory or a row's
 * GifCategoryClickListener rewrites the flags and redraws, and the tapped category is handed to
 * the listener's onGifCategorySelected.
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

import java.util.List;

import model.GifCategory;

public class GifCategoryAdapter extends RecyclerView.Adapter<GifCategoryAdapter.GifCategoryViewHolder> {

    /**
     * Flags of these elements are rewritten in place, both here and by the click listener.
     */
    public List<GifCategory> gifCategories;
    public GifCategoryListener listener;

    public GifCategoryAdapter(Context context, List<GifCategory> gifCategories) {
        this.gifCategories = gifCategories;
    }

    @NonNull
    @Override
    public GifCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gif_category_orangutan, parent, false);
        return new GifCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GifCategoryViewHolder holder, int position) {
        GifCategory category = gifCategories.get(position);
        holder.nameText.setText(category.name);
        // Both branches set the colour and the indicator, so a recycled row never keeps the last
        // row's look.
        if (category.selected) {
            holder.nameText.setTextColor(Color.parseColor("#546E7A"));
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(Color.parseColor("#90A4AE"));
            holder.selectedView.setVisibility(View.GONE);
        }
        // Each bind makes a new listener holding the category this row now shows.
        holder.itemView.setOnClickListener(new GifCategoryClickListener(this, holder, category));
    }

    @Override
    public int getItemCount() {
        return gifCategories.size();
    }

    public interface GifCategoryListener {
        void onGifCategorySelected(GifCategory gifCategory);
    }

    // Marks only the category with the given name as selected and redraws the rows
    public void selectCategory(String name) {
        for (GifCategory gifCategory : gifCategories) {
            // The names are compared with equals. With ["Trending", "Love"],
            // selectCategory("Love") gives false, true. Two categories with that name would both
            // be selected, and a name that matches none leaves all unselected. A category whose
            // name is null throws NullPointerException.
            gifCategory.selected = gifCategory.name.equals(name);
        }
        notifyDataSetChanged();
    }

    public static class GifCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public View selectedView;

        public GifCategoryViewHolder(View view) {
            super(view);
            LinearLayout linCategory = view.findViewById(R.id.linSelect);
            this.nameText = view.findViewById(R.id.tvName);
            this.selectedView = view.findViewById(R.id.viewgifSelact);
        }
    }
}
