package app.keyboard.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.GifCategory;

/**
 * Selects the tapped gif category and asks the keyboard to load it.
 */
public class GifCategoryClickListener implements View.OnClickListener {

    public final GifCategoryAdapter adapter;
    public final GifCategoryAdapter.GifCategoryViewHolder viewHolder;
    public final GifCategory category;

    public GifCategoryClickListener(GifCategoryAdapter adapter, GifCategoryAdapter.GifCategoryViewHolder viewHolder, GifCategory category) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            int position = viewHolder.getAdapterPosition();
            // Unknown while the rows are being laid out again after the last tap.
            if (position == RecyclerView.NO_POSITION) return;
            // Clears every flag first so only the tapped category stays selected, then redraws all
            // rows.
            for (int i = 0; i < adapter.gifCategories.size(); i++) {
                adapter.gifCategories.get(i).selected = false;
            }
            adapter.gifCategories.get(position).selected = true;
            adapter.notifyDataSetChanged();
            viewHolder.getAdapterPosition();
            // The category bound to this listener goes to the listener (GifTabListener's), which
            // records it on the keyboard and asks the GIF server for it, while the selected flag
            // uses the click-time position.
            adapter.listener.onGifCategorySelected(category);
        }
    }
}
