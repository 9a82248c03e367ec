/*
 * Shows animated GIF previews that Glide loads from each item's preview URL. A tap on a row goes
 * to a GifClickListener, which works with the same item's original URL.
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

import eldavo.effects.hdcamera.photoeffects.pro.Model.GifData;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.List;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {

    public final Context context;
    public final List<GifData.mainData> gifs;
    public GifListener listener;

    public GifAdapter(Context context, List<GifData.mainData> gifs) {
        this.context = context;
        this.gifs = gifs;
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_gif_show_giraffe, parent, false);
        return new GifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GifViewHolder holder, int position) {
        GifData.mainData data = gifs.get(holder.getAdapterPosition());
        // Glide.with(context) ties the load to that context. into() on a recycled ImageView
        // cancels the load it had before, so a row never shows an earlier item's GIF.
        Glide.with(context).asGif().load(data.getmainDataImages().getThePreview_gif().getGifUrl()).into(holder.gifView);
        holder.itemView.setOnClickListener(new GifClickListener(this, holder, data));
    }

    @Override
    public int getItemCount() {
        return gifs.size();
    }

    /**
     * The id is the position itself, so a given item's id changes whenever items before it are
     * added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface GifListener {
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {

        public ImageView gifView;

        public GifViewHolder(View view) {
            super(view);
            this.gifView = view.findViewById(R.id.ivLoadGif);
        }
    }
}
