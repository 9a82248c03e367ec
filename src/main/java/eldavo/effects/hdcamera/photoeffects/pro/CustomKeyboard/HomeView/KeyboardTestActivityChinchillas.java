/*
 * Gives the user a text field to try the keyboard in, forcing the soft keyboard open on entry and
 * hiding it on back, pause and stop. A rating bar writes its value into selectedRating. The rate
 * card then sends a top rating to the store page and remembers it in is_user_rated, sends lower
 * ratings to StyleFeedbackActivity, and asks for a rating when none is chosen. Back press either
 * finishes at once or shows an interstitial, depending on the is_backpress_ads preference.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import app.dispatch.CallbackDispatcher;

import util.NetworkStateUtil;

import helper.UiHelper;

public class KeyboardTestActivityChinchillas extends AdHostActivity {

    public EditText inputField;
    public ImageView backButton;
    public RatingBar ratingBar;
    public CardView rateCard;
    public LinearLayout ratingLayout;
    /**
     * Stays 0 until the user touches the bar, and 0 is the value the rate card treats as no rating
     * chosen.
     */
    public int selectedRating = DEFAULT_RATING;
    /**
     * Default shared preferences hold both is_user_rated and is_backpress_ads for this screen.
     */
    public SharedPreferences prefs;

    public static final int DEFAULT_RATING = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_test_crab);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        if (getSupportActionBar() != null) {getSupportActionBar().hide();}

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        inputField = findViewById(R.id.etTry);
        backButton = findViewById(R.id.backIV);
        ratingBar = findViewById(R.id.rating_bar);
        rateCard = findViewById(R.id.cv_rate);
        ratingLayout = findViewById(R.id.cv_ratting);




        /* ================= FOCUS + SHOW KEYBOARD ================= */
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the soft keyboard right away instead of waiting for a tap on the
        // field, and focus then goes to the field so typed keys land in it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        inputField.requestFocus();

        /* ================= BACK BUTTON ================= */
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /* ================= RATING ================= */
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated, so a half star such as 4.5 becomes 4 and counts
                // as a low rating.
                selectedRating = (int) rating;
            }
        });

        // is_user_rated is read only here, so after a top rating the card stays visible until the
        // activity is created again.
        if (prefs.getBoolean("is_user_rated", false)) {
            ratingLayout.setVisibility(View.GONE);
        } else {
            ratingLayout.setVisibility(View.VISIBLE);
        }

        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedRating == 0) {
                    NetworkStateUtil.showToast("Please select a rating first", KeyboardTestActivityChinchillas.this);
                } else {
                    Intent intent;
                    if (selectedRating > 4) {
                        prefs.edit().putBoolean("is_user_rated", true).apply();
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    } else {
                        intent = new Intent(KeyboardTestActivityChinchillas.this, StyleFeedbackActivity.class);
                    }
                    startActivity(intent);
                }
            }
        });



    }

    /* ================= BACK PRESS ================= */
    @Override
    public void onBackPressed() {
        // The keyboard is hidden first, whichever way the screen then closes.
        UiHelper.hideKeyboard(this, inputField);

        // A stored value of 0, which is also the default, finishes at once; any other value hands
        // the close to the interstitial call with a CallbackDispatcher built on this activity.
        if(prefs.getInt("is_backpress_ads",0)==0){
            finish();
        }else {
            AppClassCaller.getInstance().showInterstitial(this,
                    87, new CallbackDispatcher(this));
        }



    }

    /* ================= LIFECYCLE ================= */
    @Override
    public void onPause() {
        super.onPause();
        // Hidden again on pause and stop so the forced keyboard does not stay up once this screen
        // is left.
        UiHelper.hideKeyboard(this, inputField);
    }

    @Override
    public void onStop() {
        super.onStop();
        UiHelper.hideKeyboard(this, inputField);
    }


}
