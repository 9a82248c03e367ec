/*
 * One step of the splash's wait for its interstitial. It reads the adLoading, interstitialAd and
 * requestStartMillis values that the screen keeps, then hands off to showInterstitialAd or
 * openNextScreen.
 */
package listener;

import eldavo.effects.hdcamera.photoeffects.pro.SplashActivityIbex;

/**
 * Posted by the splash when its interstitial is wanted but not loaded yet (kind 0, the only
 * kind). It waits for the load to end: a loaded ad is shown, a failed load or a wait longer than
 * MAX_WAIT_MILLIS since the config request started moves on to the next screen.
 */
public class DelayedRunnable implements Runnable {
    /** The longest the splash waits for its interstitial, counted from the config request. */
    public static final long MAX_WAIT_MILLIS = 10000L;

    public final SplashActivityIbex activity;
    public final int kind;

    public DelayedRunnable(SplashActivityIbex activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A closing splash ends the chain here, so neither an ad nor the next screen opens after
        // it is gone.
        if (activity.isFinishing()) {
            return;
        }
        // A loaded ad wins even after the wait limit has passed.
        if (activity.interstitialAd != null) {
            activity.showInterstitialAd();
        } else if (!activity.adLoading
                || System.currentTimeMillis() - activity.requestStartMillis > MAX_WAIT_MILLIS) {
            activity.openNextScreen();
        } else {
            // Still loading: look again shortly (showInterstitialAd posts a new wait).
            activity.showInterstitialAd();
        }
    }
}
