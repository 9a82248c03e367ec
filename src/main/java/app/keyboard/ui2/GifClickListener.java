/*
 * Acts on a tap on a GIF preview. Through the adapter's listener it reaches the panel and its
 * keyboard. If the keyboard reports GIF support, it shows the progress view and preloads the
 * full-size GIF with a GifInsertCallback. Otherwise it shows a short toast.
 */
package app.keyboard.ui2;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.Model.GifData;

import app.keyboard.listeners.GifInsertCallback;
import app.keyboard.listeners.GifDataCallback;

public class GifClickListener implements View.OnClickListener {

    public final GifAdapter adapter;
    public final GifAdapter.GifViewHolder viewHolder;
    public final GifData.mainData data;

    public GifClickListener(GifAdapter adapter, GifAdapter.GifViewHolder viewHolder, GifData.mainData data) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            viewHolder.getAdapterPosition();
            // The original rendition is used, not the preview shown in the grid.
            String originalUrl = data.getmainDataImages().getGifOriginal().getOriginalUrl();
            // The adapter's listener must be a GifDataCallback.Holder, because its owner is the
            // only way here to the panel and keyboard.
            GifDataCallback.Holder callback = (GifDataCallback.Holder) adapter.listener;
            GifDataCallback panel = callback.owner;
            CustomKeyboard keyboard = panel.keyboard;
            // The keyboard's hasGif flag alone decides between loading and the toast.
            if (keyboard.hasGif) {
                // The progress view is made visible before the load starts.
                keyboard.gifProgress.setVisibility(View.VISIBLE);
                // preloads the full gif; the listener hands it to the keyboard once loaded
                Glide.with(callback.owner.context).asGif().load(originalUrl)
                        .listener(new GifInsertCallback(callback))
                        .preload();
            } else {
                Toast.makeText(panel.context, "gif not supported", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
