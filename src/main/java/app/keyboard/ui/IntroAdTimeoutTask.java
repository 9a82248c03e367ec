/*
 * Waits about eight seconds at most for the intro screen's interstitial, then either shows it or
 * leaves the screen. A type 0 run posts a type 1 check to the UI thread and, while adDismissed is
 * false, reposts activity.adTimeoutRunnable after 1000 ms. The check shares lastAdTime, adFailed,
 * interstitialAd and adDismissed with IntroHelpMainActivity and IntroAdLoadCallback.
 */
package app.keyboard.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IntroHelpMainActivity;

import java.util.concurrent.TimeUnit;

/**
 * Intro-screen version of AdTimeoutTask. Here the check does nothing while the activity is
 * finishing, and a timeout calls onBackPressed after dismissDialog.
 */
public final class IntroAdTimeoutTask implements Runnable {
    public final int taskType;
    public final IntroHelpMainActivity activity;
    public final int shownCount;

    @Override
    public final void run() {

        // Type 0 polls once a second; any other type shows the loaded ad or moves on
        switch (taskType) {
            case 0:
                IntroHelpMainActivity activity = this.activity;
                int shownCount = this.shownCount;
                activity.runOnUiThread(new IntroAdTimeoutTask(activity, shownCount, 1));
                // The check was only posted, not run, so this test may still see false from before
                // the check sets adDismissed.
                if (!activity.adDismissed) {
                    activity.handler.postDelayed(activity.adTimeoutRunnable, 1000L);
                    return;
                }
                return;

            default:

                 activity = this.activity;
                 shownCount = this.shownCount;

                // While the activity is finishing, the check changes nothing, so adDismissed stays
                // false and polling goes on.
                if (!activity.isFinishing()) {
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastAdTime);
                    // Truncation to whole seconds means the cutoff falls at 8000 ms after
                    // lastAdTime.
                    if (activity.adFailed || seconds > 7) {
                        activity.adDismissed = true;
                        activity.handler.removeCallbacks(activity.adTimeoutRunnable);
                        activity.dismissDialog();
                        activity.onBackPressed();
                    } else {
                        InterstitialAd interstitialAd = activity.interstitialAd;
                        // With no ad yet and no failure, the check just returns, and the next poll
                        // tries again a second later.
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new IntroAdFullScreenCallback(activity, shownCount));
                            // adDismissed is set and the poll removed before show, so from here
                            // IntroAdFullScreenCallback alone handles leaving the screen.
                            activity.adDismissed = true;
                            activity.handler.removeCallbacks(activity.adTimeoutRunnable);
                            activity.interstitialAd.show(activity);
                        }
                    }
                }
                return;
        }
    }


    public IntroAdTimeoutTask(IntroHelpMainActivity introHelpMainActivity, int shownCount, int taskType) {
        this.taskType = taskType;
        this.activity = introHelpMainActivity;
        this.shownCount = shownCount;
    }
}
