/*
 * Records the result of loading an interstitial on IdeaActivityScreenTwo. AdTimeoutTask reads
 * adLoadFailed to give up at once and interstitialAd to show the ad.
 */
package app.keyboard.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IdeaActivityScreenTwo;

public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final IdeaActivityScreenTwo activity;

    public AdLoadCallback(IdeaActivityScreenTwo commuinityActivity) {
        this.activity = commuinityActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.adLoadFailed = true;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        // Reset on success so that an earlier failure doesn't make the next check skip this ad.
        this.activity.adLoadFailed = false;
    }
}
