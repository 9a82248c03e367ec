/*
 * Runs a fallback chain for the bottom ad area: loadAds tries a banner, a banner failure calls
 * loadNativeAd, and a native failure or empty id calls hideAds. Every listener checks isFinishing
 * before touching views, because loads complete asynchronously. releaseAds destroys whichever ad
 * objects are held and clears both fields, so calling it again does nothing.
 */
package base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdUtils;
import app.base.AdHostActivity;
import app.dispatch.CallbackDispatcher;

import eldavo.effects.hdcamera.photoeffects.pro.R;

/**
 * A screen with the bottom ad area: `bottomad` holding `relative_ad` (where the ad goes) and the
 * `placeholder` text shown until one loads. The banner is tried first, then the native ad
 * (CallbackDispatcher fills it in); with neither the area is hidden, as it is for premium users.
 */
public class BaseActivity extends AdHostActivity {
    public AdView bannerAd;
    /**
     * Only read and cleared in this class; releaseAds destroys it when it is set.
     */
    public NativeAd currentNativeAd;

    public void loadAds(String bannerId, String nativeId) {
        // A premium user or an empty banner id skips straight to the native step, which in turn
        // hides the area for premium users. A null bannerId throws here.
        if (AdUtils.isPremium() || bannerId.isEmpty()) {
            loadNativeAd(nativeId);
            return;
        }
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId(bannerId);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad can arrive after the screen has begun finishing, and its views are then
                // left alone.
                if (isFinishing()) return;
                RelativeLayout adFrame = findViewById(R.id.relative_ad);
                TextView placeholder = findViewById(R.id.placeholder);
                placeholder.setVisibility(View.GONE);
                adFrame.setVisibility(View.VISIBLE);
                // Removes whatever the frame already held, such as an earlier banner, so only this
                // banner shows.
                adFrame.removeAllViews();
                adFrame.addView(bannerAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed banner falls through to the native ad for the same screen, with the
                // native id captured from loadAds.
                if (!isFinishing()) loadNativeAd(nativeId);
            }
        });
        bannerAd.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAd(String nativeId) {
        if (AdUtils.isPremium() || nativeId.isEmpty()) {
            hideAds();
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(this, nativeId)
                .forNativeAd(new CallbackDispatcher(this))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (!isFinishing()) hideAds();
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void hideAds() {
        View bottomAd = findViewById(R.id.bottomad);
        // A layout without bottomad simply has nothing hidden.
        if (bottomAd != null) bottomAd.setVisibility(View.GONE);
    }

    public void releaseAds() {
        if (bannerAd != null) bannerAd.destroy();
        if (currentNativeAd != null) currentNativeAd.destroy();
        bannerAd = null;
        currentNativeAd = null;
    }
}
