package app.keyboard.ui;

import android.app.ProgressDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IdeaActivityScreenTwo;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * taskType picks the role. 0 is the repeating poll posted on handler; any other value is the
 * check that the poll hands to the UI thread.
 */
public final class AdTimeoutTask implements Runnable {
    public final int taskType;
    public final IdeaActivityScreenTwo activity;
    public final ProgressDialog dialog;
    public final int shownCount;

    @Override
    public final void run() {
        // Type 0 polls once a second; any other type shows the loaded ad or moves on
        switch (taskType) {
            case 0:
                IdeaActivityScreenTwo activity = this.activity;
                ProgressDialog dialog = this.dialog;
                int shownCount = this.shownCount;

                // The repost happens here, not in the check. Polling therefore stops only after
                // the check sets adDismissed.
                activity.runOnUiThread(new AdTimeoutTask(activity, dialog, shownCount, 1));
                if (!activity.adDismissed) {
                    activity.handler.postDelayed(activity.adTimeoutRunnable, 1000L);
                }
                return;

            default:


                 activity = this.activity;
                 dialog = this.dialog;
                 shownCount = this.shownCount;

                Objects.requireNonNull(activity);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastAdTime);
                // toSeconds truncates, so 7999 ms still reads as 7. The fallback fires from 8000
                // ms after lastAdTime, or at once on load failure.
                if (activity.adLoadFailed || seconds > 7L) {
                   activity.adDismissed = true;
                    activity.handler.removeCallbacks(activity.adTimeoutRunnable);
                    if (!activity.isFinishing()) {
                        if (dialog.isShowing()) dialog.dismiss();
                        activity.openNextScreen();
                    }

                } else if (activity.interstitialAd != null) {
                    InterstitialAd interstitialAd = activity.interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(activity, shownCount, dialog));
                    // The timer is stopped before show so no later poll can show the same ad again
                    // or continue past it.
                    activity.adDismissed = true;
                    activity.handler.removeCallbacks(activity.adTimeoutRunnable);
                    activity.interstitialAd.show(activity);
                }
        }
    }

    public AdTimeoutTask(IdeaActivityScreenTwo commuinityActivity, ProgressDialog progressDialog, int shownCount, int taskType) {
        this.taskType = taskType;
        this.activity = commuinityActivity;
        this.dialog = progressDialog;
        this.shownCount = shownCount;
    }

}
