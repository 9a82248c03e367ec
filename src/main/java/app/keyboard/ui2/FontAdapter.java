/*
 * Lists font-styled texts. Each row has copy and share icons or a premium lock icon. Which icons
 * show depends on both the global premium status and the item's own premium flag. Each bind
 * attaches three click listeners: copy, share, and a row tap that leads to the premium screen.
 * They read the listener field and the fonts list through this adapter.
 */
package app.keyboard.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.ArrayList;

import app.ads.AdUtils;
import model.FontItem;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    /**
     * The list is final but its contents are not; the row listeners index into it by adapter
     * position at tap time.
     */
    public final ArrayList<FontItem> fonts;
    public final Context context;
    public FontListener listener;

    public FontAdapter(ArrayList<FontItem> fonts, Context context) {
        this.fonts = fonts;
        this.context = context;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_font_layout, parent, false);
        return new FontViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        holder.fontName.setText(fonts.get(position).text);
        // A TextView starts marquee scrolling only while it is selected, if its layout uses
        // marquee ellipsizing.
        holder.fontName.setSelected(true);
        // A premium user sees copy and share on every row, premium items included. A non-premium
        // user sees only the lock icon on a premium item, and copy and share on a free one.
        if (AdUtils.isPremium()) {
            holder.premiumIcon.setVisibility(View.GONE);
            holder.copyIcon.setVisibility(View.VISIBLE);
            holder.shareIcon.setVisibility(View.VISIBLE);
        } else if (fonts.get(position).premium) {
            holder.premiumIcon.setVisibility(View.VISIBLE);
            holder.copyIcon.setVisibility(View.GONE);
            holder.shareIcon.setVisibility(View.GONE);
        } else {
            holder.premiumIcon.setVisibility(View.GONE);
            holder.copyIcon.setVisibility(View.VISIBLE);
            holder.shareIcon.setVisibility(View.VISIBLE);
        }
        // Each bind gives the row three new listeners that share this adapter and holder.
        holder.copyIcon.setOnClickListener(new FontCopyClickListener(this, holder));
        holder.shareIcon.setOnClickListener(new FontShareClickListener(this, holder));
        holder.itemView.setOnClickListener(new FontPremiumClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public interface FontListener {
    }

    /**
     * An inner class, so every holder keeps a reference to its adapter.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {

        public ImageView copyIcon;
        public TextView fontName;
        public ImageView premiumIcon;
        public ImageView shareIcon;

        public FontViewHolder(@NonNull View view, FontCopyClickListener listener) {
            super(view);
            this.fontName = view.findViewById(R.id.txt_font);
            this.copyIcon = view.findViewById(R.id.img_copy_font);
            this.premiumIcon = view.findViewById(R.id.img_premium_font);
            this.shareIcon = view.findViewById(R.id.img_share_font);
        }
    }
}
