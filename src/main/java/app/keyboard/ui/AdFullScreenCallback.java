/*
 * Reacts to the full-screen events of an interstitial that AdTimeoutTask shows on
 * IdeaActivityScreenTwo. Whether the ad fails to show or is closed, it dismisses the progress
 * dialog if it is showing and calls openNextScreen, unless the activity is finishing. A closed ad
 * also updates the shared counters in AppClassCaller.
 */
package app.keyboard.ui;

import android.app.ProgressDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IdeaActivityScreenTwo;

public class AdFullScreenCallback extends FullScreenContentCallback {
    public final IdeaActivityScreenTwo activity;
    public final ProgressDialog dialog;
    /**
     * Passed in by the caller and used only to decide how much a dismissal adds to
     * AppClassCaller.adCounter.
     */
    public final int shownCount;

    public AdFullScreenCallback(IdeaActivityScreenTwo commuinityActivity, int shownCount, ProgressDialog progressDialog) {
        this.activity = commuinityActivity;
        this.shownCount = shownCount;
        this.dialog = progressDialog;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (!this.activity.isFinishing()) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            activity.openNextScreen();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppClassCaller.lastAdTime = System.currentTimeMillis();
        // A shownCount above 3 adds 2, otherwise 1: shownCount 4 takes adCounter from 10 to 12,
        // and shownCount 3 takes it to 11.
        AppClassCaller.adCounter = ((long) (shownCount > 3 ? 2 : 1)) + AppClassCaller.adCounter;
         AppClassCaller.getInstance().countAdImpression();
        if (!this.activity.isFinishing()) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            activity.openNextScreen();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared once the ad is on screen, so a later null test on interstitialAd finds no ad to
        // show.
        this.activity.interstitialAd = null;
    }
}
