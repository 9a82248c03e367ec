/*
 * Lists font styles in a RecyclerView. Each row shows the font's getLowerSample text and one of
 * three state layouts: premium, add or downloaded. A font counts as downloaded when
 * PreferenceStore holds the key "font_" plus the font's class canonical name. For users without
 * premium, fonts whose isBold is true show the premium layout instead. Each row's tap goes to a
 * FontItemClickListener, which reads the same fonts list, store and listener to report the choice
 * to FontListListener.
 */
package app.keyboard.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.LinkedList;
import java.util.List;

import app.ads.AdUtils;
import app.font.FontStyle;
import store.PreferenceStore;

public class FontListAdapter extends RecyclerView.Adapter {
    public PreferenceStore fontCache;
    /**
     * The initial empty LinkedList is replaced by the constructor's list, which is kept by
     * reference. getItemCount and the click listener both read that list by index.
     */
    public List<FontStyle> fonts = new LinkedList();
    public FontListListener listener;

    public interface FontListListener {
        /**
         * Called by FontItemClickListener with the font class name, whether the font is saved, and
         * the font's isBold result.
         */
        void updateFontSelection(String name, boolean isEnabled, boolean isPremium);
    }

    public FontListAdapter(@NonNull Context context, List<FontStyle> list, @NonNull FontListListener fontListAdapter) {
        this.fonts = list;
        this.listener = fontListAdapter;
        // There is one PreferenceStore per adapter. It is passed to every row's click listener, so
        // binding and taps check the same saved keys.
        this.fontCache = new PreferenceStore(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FontListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_fonts_shark, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FontListViewHolder fontViewHolder = (FontListViewHolder) viewHolder;
        fontViewHolder.nameText.setText(this.fonts.get(i).getLowerSample());
        PreferenceStore cache = this.fontCache;
        // Premium users never see the premium layout; only the saved check picks between add and
        // downloaded.
        if (AdUtils.isPremium()) {
            // 8 is View.GONE and 0 is View.VISIBLE. In every branch exactly one of the three
            // layouts is visible, so recycled rows never keep a stale state.
            fontViewHolder.premiumLayout.setVisibility(8);
            if (!cache.contains("font_" + this.fonts.get(i).getClass().getCanonicalName())) {
                fontViewHolder.addLayout.setVisibility(0);
                fontViewHolder.downloadedLayout.setVisibility(8);
            } else {
                fontViewHolder.addLayout.setVisibility(8);
                fontViewHolder.downloadedLayout.setVisibility(0);
            }
        } else if (this.fonts.get(i).isBold()) {
            fontViewHolder.premiumLayout.setVisibility(0);
            fontViewHolder.addLayout.setVisibility(8);
            fontViewHolder.downloadedLayout.setVisibility(8);
        } else {
            fontViewHolder.premiumLayout.setVisibility(8);
            if (!cache.contains("font_" + this.fonts.get(i).getClass().getCanonicalName())) {
                fontViewHolder.addLayout.setVisibility(0);
                fontViewHolder.downloadedLayout.setVisibility(8);
            } else {
                fontViewHolder.addLayout.setVisibility(8);
                fontViewHolder.downloadedLayout.setVisibility(0);
            }
        }
        // The listener shares this adapter's PreferenceStore and reads the holder's position when
        // tapped.
        fontViewHolder.itemView.setOnClickListener(new FontItemClickListener(this, cache, fontViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public long getItemId(int i) {
        // -1 is RecyclerView.NO_ID, so rows have no stable ids.
        return -1;
    }

    public static class FontListViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are found in field initializers, which run after super(view) has set itemView.
         */
        public RelativeLayout addLayout = ((RelativeLayout) this.itemView.findViewById(R.id.addLay));
        public RelativeLayout downloadedLayout = ((RelativeLayout) this.itemView.findViewById(R.id.relDownloaded));
        public TextView nameText = ((TextView) this.itemView.findViewById(R.id.fontTV));
        public RelativeLayout premiumLayout = ((RelativeLayout) this.itemView.findViewById(R.id.relPremium));

        public FontListViewHolder(@NonNull View view) {
            super(view);
            ImageView doneImage = (ImageView) this.itemView.findViewById(R.id.doneIV);
        }
    }
}
