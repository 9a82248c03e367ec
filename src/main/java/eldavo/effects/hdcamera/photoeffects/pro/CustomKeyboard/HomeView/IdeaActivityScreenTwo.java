/*
 * Shows one of three intro slides at random, then moves on to either the premium screen or the
 * keyboard home screen. onCreate reads the PREMSHOW extra and picks the slide. The OK button
 * either moves on at once, or for non-premium users with a configured ad unit, shows a blocking
 * progress dialog, starts an interstitial load, and posts a timeout task. Both the load callback
 * and the timeout task are given this activity. The public ad fields are left open to them,
 * together with the shared handler. Back press skips the ad path and calls openNextScreen.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.keyboard.ui.AdLoadCallback;
import app.keyboard.ui.AdTimeoutTask;
import app.ads.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.Random;

public class IdeaActivityScreenTwo extends AppCompatActivity implements View.OnClickListener {
    public Button okButton;
    public SharedPreferences prefs;
    public TextView messageText;
    /**
     * Set from the PREMSHOW extra; it decides which screen openNextScreen launches.
     */
    public boolean openPremium = false;

    public RelativeLayout container;
    public Handler handler;
    public Runnable adTimeoutRunnable;
    public long lastAdTime = 0;
    public boolean adLoadFailed = false,adDismissed = false;
    public InterstitialAd interstitialAd = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idea_activity_screen);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and above, clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR keeps the status bar
            // icons light over the transparent bar. Other flags are kept by masking the current
            // value.
            getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility());
        }

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        handler = new Handler();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            openPremium = b.getBoolean("PREMSHOW", false);
        }
        okButton = findViewById(R.id.txtOK);
        messageText=findViewById(R.id.tvText);
        container=findViewById(R.id.relContainer);

        // nextInt(3) yields 0, 1 or 2. Values 1 and 2 pick the first two slides, and 0 falls to
        // the else branch, so the third slide also has a one-in-three chance.
        int random = new Random().nextInt(3);

         if(random==1){
             container.setBackground(ContextCompat.getDrawable(IdeaActivityScreenTwo.this, R.drawable.inter_one));
             messageText.setText(getResources().getString(R.string.intro_one_text));
         }
         else if (random==2){
            container.setBackground(ContextCompat.getDrawable(IdeaActivityScreenTwo.this, R.drawable.intro_second));
            messageText.setText(getResources().getString(R.string.intro_two_text));
        }
        else{
            container.setBackground(ContextCompat.getDrawable(IdeaActivityScreenTwo.this, R.drawable.intro_thired));
            messageText.setText(getResources().getString(R.string.intro_three_text));

        }

        okButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==  R.id.txtOK) {
                    // Premium users, and users whose ad unit preference is empty, skip straight to
                    // the next screen. Only the branch with a stored ad unit shows the dialog and
                    // waits.
                    if(!AdUtils.isPremium()) {
                        // ad_count_app defaults to 4 when unset and is passed unchanged to
                        // AdTimeoutTask along with the literal 0.
                        int adCount = prefs.getInt("ad_count_app", 4);
                        String interstitialAdId = prefs.getString("ad_intro_interst_app", "");


                        if (interstitialAdId.isEmpty()) {
                            openNextScreen();

                        } else {
                            // The load start time is recorded before the request so that whatever
                            // checks elapsed time can measure from here.
                            lastAdTime = System.currentTimeMillis();
                            ProgressDialog loadingDialog = new ProgressDialog(this);
                            loadingDialog.setMessage("Loading Ads...");
                            // The dialog cannot be cancelled, so the user waits until the callback
                            // or the timeout task moves things on; this activity keeps no other
                            // reference to dismiss it.
                            loadingDialog.setCancelable(false);
                            loadingDialog.show();

                            InterstitialAd.load(
                                    this,
                                    interstitialAdId,
                                    new AdRequest.Builder().build(),
                                    new AdLoadCallback(IdeaActivityScreenTwo.this)
                            );
                            adTimeoutRunnable = new AdTimeoutTask(IdeaActivityScreenTwo.this, loadingDialog, adCount, 0);
                            // The timeout task is posted with a 1 ms delay on the main-thread
                            // handler, so it first runs right after this click handler returns.
                            handler.postDelayed(adTimeoutRunnable, 1);


                        }
                    }
else {
 openNextScreen();
                    }
        }
    }

    @Override
    public void onBackPressed() {
            // Back press skips any ad and goes straight to the next screen.
            openNextScreen();

    }

    public final void openNextScreen() {
        Intent intent;
        if (openPremium) {
            intent = new Intent(IdeaActivityScreenTwo.this, PremiumActivityBison.class);
// gotoHome=true is passed only to the premium screen.
intent.putExtra("gotoHome",true);
        } else {
            intent = new Intent(IdeaActivityScreenTwo.this, KeyboardMainActivityLlama.class);
        }
        startActivity(intent);
        // finish() removes this slide from the back stack. Unlike IntroHelpMainActivity, no
        // getstart_show flag is written here.
        finish();


    }


}
