/*
 * Handles the copy button on a styled-text row. It copies the row's text using the adapter's
 * activity, then asks RatingHelper to show its rating prompt and counts an ad impression through
 * the AppClassCaller singleton.
 */
package app.keyboard.ui2;

import android.view.View;

import androidx.annotation.NonNull;

import app.rating.RatingHelper;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

public class FontCopyClickListener2 implements View.OnClickListener {
    public final FontTextAdapter adapter;
    public final FontTextAdapter.FontTextViewHolder holder;

    public FontCopyClickListener2(FontTextAdapter fontAdapter, FontTextAdapter.FontTextViewHolder fontViewHolder) {
        this.adapter = fontAdapter;
        this.holder = fontViewHolder;
    }

    @Override
    public void onClick(@NonNull View view) {
        FontTextAdapter fontAdapter = this.adapter;
        // The text is looked up by the holder's position at click time, so it matches the row
        // currently shown.
        RatingHelper.copyText(fontAdapter.activity, fontAdapter.fontNames.get(this.holder.getAdapterPosition()));
        RatingHelper.showRatingPrompt(this.adapter.activity);
        AppClassCaller.getInstance().countAdImpression();
    }
}
