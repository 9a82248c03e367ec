/*
 * Shows keyboard theme thumbnails in a RecyclerView. Paid themes carry a premium badge for users
 * who have not bought premium. Thumbnails load through Glide, and each row gets a
 * ThemeItemClickListener built from this adapter and the row's holder.
 */
package app.keyboard.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import eldavo.effects.hdcamera.photoeffects.pro.Model.KeyboardDataModel;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.List;

import app.ads.AdUtils;

public class ThemeAdapter extends RecyclerView.Adapter {

    public Context context;
    public ThemeClickListener listener;
    public List<KeyboardDataModel.ThemeDatum> themes;

    public interface ThemeClickListener {

    }

    public ThemeAdapter(@NonNull List<KeyboardDataModel.ThemeDatum> list, @NonNull Context context2, @NonNull ThemeClickListener themeAdapter) {
        this.themes = list;
        this.context = context2;
        this.listener = themeAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ThemeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_list_row_monkey, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
        // Glide loads the thumbnail asynchronously; the keyboard placeholder drawable shows while
        // loading and on failure.
        Glide.with(this.context).load(this.themes.get(i).getThumbImageData()).placeholder(R.drawable.place_holder_kryboard_dolphin).error(R.drawable.place_holder_kryboard_dolphin).into(themeViewHolder.thumbImage);
        // The premium badge is hidden for purchasers and for free themes
        if (AdUtils.isPremium() || this.themes.get(i).getIsPremium().intValue() == 0) {
            // 8 is View.GONE and 0 is View.VISIBLE. Any getIsPremium value other than 0 shows the
            // badge, but only when AdUtils.isPremium is false. Because of the short-circuit,
            // getIsPremium is not read at all for premium users.
            themeViewHolder.premiumBadge.setVisibility(8);
        } else {
            themeViewHolder.premiumBadge.setVisibility(0);
        }
        // A new listener is made on each bind, holding this adapter and the row's holder.
        themeViewHolder.itemView.setOnClickListener(new ThemeItemClickListener(this, themeViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    @Override
    public long getItemId(int i) {
        // -1 is RecyclerView.NO_ID, so rows have no stable ids.
        return -1;
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found in field initializers, which run after super(view) has set itemView.
         */
        public ImageView premiumBadge = ((ImageView) this.itemView.findViewById(R.id.ivPremimun));
        public ImageView thumbImage = ((ImageView) this.itemView.findViewById(R.id.gradientIV));

        public ThemeViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
