/*
 * Each instance is bound to one request: the constructor fixes the caller, the screen to reload
 * over, and the listener with its request id. The cap state lives in AppClassCaller's statics
 * (lastAdTime, adCounter), so every instance updates the same shared window.
 */
package callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

/**
 * Full-screen events of an app-wide interstitial: a shown ad starts the frequency cap window, a
 * closed or failed one is dropped, the next one starts loading and the caller goes on.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    public final AppClassCaller caller;
    public final AdHostActivity activity;
    public final AdResultListener callback;
    public final int requestId;

    public InterstitialCallback(AppClassCaller caller, AdHostActivity activity, AdResultListener callback, int requestId) {
        this.caller = caller;
        this.activity = activity;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Time and count are recorded when the ad appears rather than when it closes, so the
        // window runs from the start of the ad.
        AppClassCaller.lastAdTime = System.currentTimeMillis();
        AppClassCaller.adCounter++;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A shown ad cannot be shown again, so the caller's slot is cleared before the next load
        // is started over the same activity.
        caller.interstitialAd = null;
        caller.loadInterstitial(activity);
        callback.onAdResult(requestId, 1);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike dismissal, no new load is started here; the caller only hears code 2.
        caller.interstitialAd = null;
        callback.onAdResult(requestId, 2);
    }
}
