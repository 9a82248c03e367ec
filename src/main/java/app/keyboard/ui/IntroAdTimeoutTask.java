package app.keyboard.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IntroHelpMainActivity;

import java.util.concurrent.TimeUnit;

/**
 * Intro-screen version of AdTimeoutTask. Here the check does nothing while the activity is
 * finishing, and a timeout calls onBackPressed after continueAfterAd.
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
                int i = IntroHelpMainActivity.REQUEST_NONE;
                activity.runOnUiThread(new IntroAdTimeoutTask(activity, shownCount, 1));
                if (!activity.adTimerStopped) {
                    activity.adHandler.postDelayed(activity.adTimeoutRunnable, 1000L);
                    return;
                }
                return;

            default:

                 activity = this.activity;
                 shownCount = this.shownCount;


                 i = IntroHelpMainActivity.REQUEST_NONE;
                if (!activity.isFinishing()) {
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.adStartTime);
                    // Truncation to whole seconds means the cutoff falls at 8000 ms after
                    // adStartTime.
                    if (activity.adLoadFailed || seconds > 7) {
                        activity.adTimerStopped = true;
                        activity.adHandler.removeCallbacks(activity.adTimeoutRunnable);
                        activity.continueAfterAd();
                        activity.onBackPressed();
                    } else {
                        InterstitialAd interstitialAd = activity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new IntroAdFullScreenCallback(activity, shownCount));
                            activity.adTimerStopped = true;
                            activity.adHandler.removeCallbacks(activity.adTimeoutRunnable);
                            // getstart_show is set to 1 only when an ad is about to be shown,
                            // never on timeout or load failure.
                            activity.preferences.edit().putInt("getstart_show", 1).apply();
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
