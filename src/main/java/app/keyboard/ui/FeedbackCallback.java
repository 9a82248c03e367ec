package app.keyboard.ui;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.StyleFeedbackActivity;
import eldavo.effects.hdcamera.photoeffects.pro.Model.CommonResponce;
import util.NetworkStateUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the feedback request in every outcome. The progress dialog is dismissed, a message is shown
 * and the activity is finished.
 * A request cancelled when the screen is destroyed ends with nothing.
 */
public class FeedbackCallback implements Callback<CommonResponce> {

    public final StyleFeedbackActivity activity;

    @Override
    public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {

        final CommonResponce body = response.body();

        // Success needs a 2xx answer whose body carries msgcode 1. Anything else shows the retry
        // message.
        if (response.isSuccessful() && body != null && Integer.valueOf(1).equals(body.getMsgcode())) {
            activity.progressDialog.dismiss();
            NetworkStateUtil.showToast("Success", activity);
        } else {
            activity.progressDialog.dismiss();

            NetworkStateUtil.showToast("Try again after some time !", activity);
        }
        activity.finish();
    }

    @Override
    public void onFailure(Call<CommonResponce> call, Throwable throwable) {
        if (call.isCanceled()) return;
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
