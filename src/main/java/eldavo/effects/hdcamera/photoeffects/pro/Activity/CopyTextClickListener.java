/*
 * Keeps the adapter and row holder so that each tap reads through them to the activity and to the
 * row's text view. The three steps run in order on the main thread: the clipboard copy, the rating
 * check, then countAdImpression on the shared AppClassCaller.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Activity;

import android.view.View;

import app.rating.RatingHelper;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

/**
 * Click handler for a decorated-text row: copies that row's text, may ask for a rating, then
 * advances the ad counter.
 */
public class CopyTextClickListener implements View.OnClickListener {
    /**
     * adapter.activity provides both the context for the copy and the screen for the rating
     * prompt.
     */
    public final TextDecorationActivityMeerkat.FontAdapter adapter;
    public final TextDecorationActivityMeerkat.FontAdapter.FontViewHolder itemHolder;

    public CopyTextClickListener(TextDecorationActivityMeerkat.FontAdapter fontAdapter, TextDecorationActivityMeerkat.FontAdapter.FontViewHolder fontViewHolder) {
        adapter = fontAdapter;
        itemHolder = fontViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Text is read at click time, so it reflects the row's current content, not the content at
        // construction.
        RatingHelper.copyText(adapter.activity.context, itemHolder.fontText.getText().toString());
        RatingHelper.showRatingPrompt(adapter.activity);
        AppClassCaller.getInstance().countAdImpression();
    }
}
