/*
 * Sends each tap through an interstitial request first. What follows for the row is left to
 * CallbackAdapter, which is given this listener and the row's holder when the tap happens.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Activity;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

import app.dispatch.CallbackAdapter;

public class ShareTextClickListener implements View.OnClickListener {
    /**
     * adapter.activity is the screen the interstitial is shown over.
     */
    public final TextDecorationActivityMeerkat.FontAdapter adapter;
    public final TextDecorationActivityMeerkat.FontAdapter.FontViewHolder itemHolder;

    public ShareTextClickListener(TextDecorationActivityMeerkat.FontAdapter fontAdapter, TextDecorationActivityMeerkat.FontAdapter.FontViewHolder fontViewHolder) {
        adapter = fontAdapter;
        itemHolder = fontViewHolder;
    }

    @Override
    public void onClick(View view) {
        // 87 comes back as the first argument of onAdResult on every path.
        AppClassCaller.getInstance().showInterstitial(adapter.activity, 87, new CallbackAdapter(this, itemHolder));
    }
}
