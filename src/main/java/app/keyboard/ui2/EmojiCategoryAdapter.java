/*
 * Shows a row of emoji category icons in a RecyclerView and marks which one is selected. Each
 * bound row gets an EmojiCategoryClickListener that reads this adapter's shared categories array
 * and listener. That click handler flips the selected flags in the same array and calls
 * notifyDataSetChanged, which re-runs onBindViewHolder so each row's tint and bottom indicator
 * follow the new flags.
 */
package app.keyboard.ui2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import eldavo.effects.hdcamera.photoeffects.pro.R;

import app.emoji.EmojiCategory;

public class EmojiCategoryAdapter extends RecyclerView.Adapter {
    public final EmojiCategory[] categories;
    /**
     * Left null unless set from outside. While it is null, a tap skips swapping the emoji grid but
     * still updates the selection.
     */
    public EmojiCategoryListener listener;
    public final Context context;

    public interface EmojiCategoryListener {

    }

    public EmojiCategoryAdapter(EmojiCategory[] categories2, Context context2) {
        this.categories = categories2;
        this.context = context2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EmojiCategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.emoji_top_category, viewGroup, false), null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        EmojiCategoryViewHolder emojiCategoryViewHolder = (EmojiCategoryViewHolder) viewHolder;
        // Glide loads the category icon asynchronously; the emoji drawable shows while it loads
        // and also if loading fails.
        Glide.with(this.context).load(this.categories[i].getIcon()).placeholder(R.drawable.emoji).error(R.drawable.emoji).into(emojiCategoryViewHolder.icon);
        // Both branches set the tint and the indicator, so a recycled row never keeps the look of
        // the category it showed before.
        if (this.categories[i].isSelected()) {
            emojiCategoryViewHolder.icon.setColorFilter(Color.parseColor("#546E7A"));
            emojiCategoryViewHolder.bottomIndicator.setVisibility(View.VISIBLE);
        } else {
            emojiCategoryViewHolder.icon.setColorFilter(Color.parseColor("#90A4AE"));
            emojiCategoryViewHolder.bottomIndicator.setVisibility(View.GONE);
        }
        // A new listener is made on each bind. It reads the holder's adapter position at click
        // time rather than the bound index i.
        emojiCategoryViewHolder.itemView.setOnClickListener(new EmojiCategoryClickListener(this, emojiCategoryViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.categories.length;
    }

    public class EmojiCategoryViewHolder extends RecyclerView.ViewHolder {
        public View bottomIndicator;
        public ImageView icon;

        public EmojiCategoryViewHolder(@NonNull View view, EmojiCategoryClickListener emojiCategoryAdapter) {
            super(view);
            this.icon = (ImageView) this.itemView.findViewById(R.id.ivTopCategory);
            this.bottomIndicator = this.itemView.findViewById(R.id.viewBottomSelact);
        }
    }
}
