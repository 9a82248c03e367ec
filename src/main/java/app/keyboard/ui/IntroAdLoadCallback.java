/*
 * Stores the result of loading the intro screen's interstitial on IntroHelpMainActivity.
 * IntroAdTimeoutTask reads adFailed to stop waiting and interstitialAd to show the ad.
 */
package app.keyboard.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IntroHelpMainActivity;

public class IntroAdLoadCallback extends InterstitialAdLoadCallback {
    public final IntroHelpMainActivity activity;

    public IntroAdLoadCallback(IntroHelpMainActivity introHelpMainActivity) {
        this.activity = introHelpMainActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.adFailed = true;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        // A success clears any earlier failure flag, so the next check shows this ad instead of
        // leaving.
        this.activity.adFailed = false;
    }
}
