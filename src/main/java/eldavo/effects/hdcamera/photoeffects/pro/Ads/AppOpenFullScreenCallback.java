/*
 * Full-screen callback set on the app open ad just before it is shown. On dismissal or a failed
 * show it clears the manager's ad and showing flag and starts loading the next ad for the same
 * activity, so a later foreground event can show again.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppClassCaller.AppOpenManager appOpenManager;
    public final AppClassCaller.AdCallback callback;
    public final Activity activity;

    public AppOpenFullScreenCallback(AppClassCaller.AppOpenManager appOpenManager, AppClassCaller.AdCallback callback, Activity activity) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.appOpenManager.appOpenAd = null;
        this.appOpenManager.isShowing = false;
        // Throws if the callback is null; the callback is otherwise unused.
        Objects.requireNonNull(this.callback);
        // The ad field was just cleared, so isAdAvailable is false and the load proceeds unless
        // one is already running or the user is premium.
        this.appOpenManager.loadAd(this.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.appOpenManager.appOpenAd = null;
        this.appOpenManager.isShowing = false;
        Objects.requireNonNull(this.callback);
        this.appOpenManager.loadAd(this.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only the showing flag is cleared here; appOpenAd stays set until dismissal.
        this.appOpenManager.isShowing = false;
    }
}
