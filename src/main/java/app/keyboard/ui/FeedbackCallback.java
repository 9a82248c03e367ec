package app.keyboard.ui;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.StyleFeedbackActivity;
import eldavo.effects.hdcamera.photoeffects.pro.Model.CommonResponce;
import g7.c0_2;
import util.NetworkStateUtil;
import r7.b_2;
import r7.d_2;
import r7.v_2;

/**
 * Ends the feedback request in every outcome. The progress dialog is dismissed, a message is shown
 * and the activity is finished.
 */
public class FeedbackCallback implements d_2<CommonResponce> {

    public final StyleFeedbackActivity activity;

    @Override
    public void a(b_2<CommonResponce> call, v_2<CommonResponce> response) {

        final c0_2 rawResponse = response.a;

        // Success needs both e equal to 200 and f equal to "ok", ignoring case. Anything else
        // shows the retry message.
        if (rawResponse.e == 200 && rawResponse.f.equalsIgnoreCase("ok")) {
            activity.progressDialog.dismiss();
            NetworkStateUtil.showToast("Success", activity);
        } else {
            activity.progressDialog.dismiss();

            NetworkStateUtil.showToast("Try again after some time !", activity);
        }
        activity.finish();
    }

    @Override
    public void b(b_2<CommonResponce> call, Throwable throwable) {
        // The failure path posts its dialog, message and finish work to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
                NetworkStateUtil.showToast("Try again after some time !", activity);

                activity.finish();
            }
        });

    }

    public FeedbackCallback(StyleFeedbackActivity activity) {
        this.activity = activity;
    }
}
