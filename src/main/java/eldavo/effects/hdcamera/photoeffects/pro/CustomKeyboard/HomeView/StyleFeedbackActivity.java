/*
 * Collects free-text feedback and sends it to the theme API through Retrofit. onClick checks the
 * trimmed text and the network, shows the progress dialog, and enqueues the call with a
 * FeedbackCallback bound to this activity, which handles the reply. onDestroy cancels any pending
 * call and dismisses the dialog so neither outlives the screen.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.Model.CommonResponce;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import common.ApiClient;
import util.NetworkStateUtil;
import common.ThemeApiService;

import app.keyboard.ui.BackClickListener;
import app.keyboard.ui.FeedbackCallback;

import util.ApiRequestBuilder;

import helper.UiHelper;

import retrofit2.Call;

public class StyleFeedbackActivity extends AdHostActivity implements View.OnClickListener {

    public EditText feedbackInput;

    /**
     * Created once in onCreate and reused for every send; onDestroy dismisses it, so it must exist
     * before any click can reach onClick.
     */
    public AlertDialog progressDialog;

    public Button verifyButton;

    public String feedbackText = "";

    /**
     * Holds the latest request so onDestroy can cancel it; a second tap replaces it, and only the
     * newest request is cancelled.
     */
    public Call<CommonResponce> feedbackCall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedstyles_back);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        verifyButton = findViewById(R.id.btnVerify);
        feedbackInput = findViewById(R.id.edtTitle);

        ImageView backButton = findViewById(R.id.iv_back);

        // BACK BUTTON
        backButton.setOnClickListener(new BackClickListener(this));

        // PROGRESS DIALOG
        progressDialog = UiHelper.createProgressDialog(this);

        verifyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnVerify) {
            feedbackText = feedbackInput.getText().toString().trim();

            // Whitespace-only input trims to empty and gets the toast, so no request is made.
            if (feedbackText.equalsIgnoreCase("")) {
                NetworkStateUtil.showToast("Please write feedback", this);
            } else if (NetworkStateUtil.isNetworkAvailable(this)){
                // SHOW PROGRESS DIALOG
                progressDialog.show();

                // API CALL
                ThemeApiService apiService = ApiClient.getClient().create(ThemeApiService.class);
                // The signature input joins the same version and platform strings that are also
                // passed as separate arguments.
                feedbackCall = apiService.sendFeedback(
                        ApiRequestBuilder.signature("5.4android"),"android", feedbackText,"5.4");
                feedbackCall.enqueue(new FeedbackCallback(this));
            }else{NetworkStateUtil.showToast("No Internet Connection Available", this);}
        }
    }

    @Override
    public void onDestroy() {
        if (feedbackCall != null) feedbackCall.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }
}
