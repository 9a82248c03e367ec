/*
 * Holds at most one NativeAd at a time. The started flag decides whether an arriving ad is kept,
 * and both fields change from the load callbacks as well as from start and stop. Calling stop
 * before a slow load completes therefore leaves no live ad behind.
 */
package util;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdUtils;

/**
 * Keeps one native ad of the app's native unit (preference "ad_native_app", stored by the splash)
 * loaded for a screen: start() requests it, unless the user is premium or no unit is set; stop()
 * releases it. An ad that arrives after stop() is destroyed at once.
 */
public class NativeAdManager implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public NativeAd nativeAd;
    public boolean started;

    public NativeAdManager(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        // Premium users and a missing unit id return before started is set, so any ad that still
        // arrives is destroyed.
        if (AdUtils.isPremium()) return;
        String unitId = PreferenceManager.getDefaultSharedPreferences(activity).getString("ad_native_app", "");
        if (unitId.isEmpty()) return;
        // Set before the request so the ad delivered by the callback is accepted.
        started = true;
        AdLoader adLoader = new AdLoader.Builder(activity, unitId)
                .forNativeAd(this)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad to show, and no retry is made.
                        nativeAd = null;
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // An ad that arrives after stop, or after the activity is destroyed, is destroyed at once
        // so its resources are released.
        if (!started || activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        // A repeated start can deliver a second ad; the older one is destroyed before it is
        // replaced.
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = ad;
    }

    public void stop() {
        // Cleared first so that a load still in flight is destroyed on arrival rather than kept.
        started = false;
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
    }
}
