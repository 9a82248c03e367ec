/*
 * Ends the intro screen's ad step once an interstitial shown by IntroAdTimeoutTask fails or
 * closes. A closed ad first stamps AppClassCaller.lastAdTime, adds to adCounter and counts an
 * impression, and only then leaves.
 */
package app.keyboard.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IntroHelpMainActivity;

/**
 * Unlike AdFullScreenCallback, this does not check isFinishing. It always calls dismissDialog
 * and then onBackPressed, after both a failed show and a dismissal.
 */
public class IntroAdFullScreenCallback extends FullScreenContentCallback {
    public final IntroHelpMainActivity activity;
    public final int shownCount;

    public IntroAdFullScreenCallback(IntroHelpMainActivity introHelpMainActivity, int shownCount) {
        this.activity = introHelpMainActivity;
        this.shownCount = shownCount;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        final IntroHelpMainActivity activity = this.activity;

        activity.dismissDialog();
        this.activity.onBackPressed();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppClassCaller.lastAdTime = System.currentTimeMillis();
        // A shownCount above 3 adds 2, otherwise 1: shownCount 5 takes adCounter from 10 to 12.
        AppClassCaller.adCounter = ((long) (shownCount > 3 ? 2 : 1)) + AppClassCaller.adCounter;
         AppClassCaller.getInstance().countAdImpression();
        final IntroHelpMainActivity activity = this.activity;
        activity.dismissDialog();
        this.activity.onBackPressed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        final IntroHelpMainActivity activity = this.activity;
        // Cleared as soon as the ad is on screen, so the activity no longer holds an ad that has
        // already been shown.
        activity.interstitialAd = null;
    }
}
