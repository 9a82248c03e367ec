/*
 * Handles the share button on a styled-text row. When the adapter has a listener, it shows an
 * interstitial through the AppClassCaller singleton. It passes a CallbackAdapter, built from the
 * listener and the row's text, as the callback.
 */
package app.keyboard.ui2;

import android.view.View;

import androidx.annotation.NonNull;

import app.dispatch.CallbackAdapter;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.EmotionActivityDodo.EmotionCallback;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

public class FontShareClickListener2 implements View.OnClickListener {
    public final FontTextAdapter adapter;
    public final FontTextAdapter.FontTextViewHolder holder;

    public FontShareClickListener2(FontTextAdapter fontAdapter, FontTextAdapter.FontTextViewHolder fontViewHolder) {
        this.adapter = fontAdapter;
        this.holder = fontViewHolder;
    }

    @Override
    public void onClick(@NonNull View view) {
        FontTextAdapter.FontTextListener listener = this.adapter.listener;
        // With no listener set, the tap does nothing.
        if (listener != null) {
            String text = this.adapter.fontNames.get(this.holder.getAdapterPosition());
            // The listener must be an EmotionCallback. Its activity is passed as the host for the
            // ad.
            EmotionCallback emotionCallback = (EmotionCallback) listener;
            // The row text is captured in the CallbackAdapter at tap time rather than read again
            // later.
            AppClassCaller.getInstance().showInterstitial(emotionCallback.activity, 87, new CallbackAdapter(emotionCallback, text));
        }
    }
}
