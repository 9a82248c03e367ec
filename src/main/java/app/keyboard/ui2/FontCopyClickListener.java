/*
 * Copies the text a font row shows, then asks RatingHelper for its rating prompt and counts an ad
 * impression through AppClassCaller.
 */
package app.keyboard.ui2;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

import app.rating.RatingHelper;

public class FontCopyClickListener implements View.OnClickListener {

    public final FontAdapter adapter;
    public final FontAdapter.FontViewHolder viewHolder;

    public FontCopyClickListener(FontAdapter adapter, FontAdapter.FontViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The text is taken from the row's TextView rather than from the list item, so exactly
        // what the row shows is copied.
        RatingHelper.copyText(adapter.context, viewHolder.fontName.getText().toString());
        RatingHelper.showRatingPrompt(adapter.context);
        AppClassCaller.getInstance().countAdImpression();
    }
}
