package eldavo.effects.hdcamera.photoeffects.pro.Activity;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

import app.dispatch.CallbackAdapter;

public class ShowAdClickListener implements View.OnClickListener {
    public final TextDecorationActivityMeerkat.FontAdapter parentHolder;
    public final TextDecorationActivityMeerkat.FontAdapter.FontViewHolder itemHolder;

    public ShowAdClickListener(TextDecorationActivityMeerkat.FontAdapter fontAdapter, TextDecorationActivityMeerkat.FontAdapter.FontViewHolder fontViewHolder) {
        parentHolder = fontAdapter;
        itemHolder = fontViewHolder;
    }

    @Override
    public void onClick(View view) {
        // 87 comes back as the first argument of onAdResult on every non-ad-free path; the ad-free
        // path reports 101 instead.
        AppClassCaller.getInstance().showInterstitial(parentHolder.activity, 87, new CallbackAdapter(this, itemHolder));
    }
}
