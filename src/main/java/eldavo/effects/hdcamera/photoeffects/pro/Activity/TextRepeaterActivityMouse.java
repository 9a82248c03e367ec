/*
 * Repeats the typed text a chosen number of times and lets the user copy or share the result, with
 * ads around these actions. onCreate binds the views, loads banner and native ads using ad unit
 * ids from default shared preferences, preloads an interstitial and attaches the listeners; the
 * repeat button and back icon use RepeaterButtonListener with modes 1 and DEFAULT_MODE. repeatText
 * builds the output from inputText, countInput and the separator picked by the toggle, and the
 * toggles run it again when an output already exists. Sharing and the back key can show an
 * interstitial first, passing a CallbackDispatcher or BackPressAdListener to showInterstitial.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import app.dispatch.CallbackDispatcher;

import j6.BackPressAdListener;
import j6.RepeaterButtonListener;

import base.BaseActivity;

import app.rating.RatingHelper;

public class TextRepeaterActivityMouse extends BaseActivity {
    public EditText inputText;
    public EditText outputText, countInput;
    public SharedPreferences prefs;
    public TextView repeatButton;
    public LinearLayout copyLayout, shareLayout, clearLayout;
    /**
     * Picks the separator that repeatText appends after each copy: a newline when true, a tab when
     * false.
     */
    public boolean useNewLine = false;
    public ImageView backIcon, toggleOnIcon, toggleOffIcon, searchIcon, cancelIcon;


    /**
     * Mode passed to RepeaterButtonListener for the back icon and to BackPressAdListener; the
     * repeat button passes 1 instead.
     */
    public static final int DEFAULT_MODE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_repeater_chimpanzee);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey_bg));
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        backIcon = findViewById(R.id.iv_back);
        inputText = findViewById(R.id.edt_text_input);
        countInput = findViewById(R.id.edt_number);
        repeatButton = findViewById(R.id.btn_repeat);
        outputText = findViewById(R.id.edt_text_output);
        copyLayout = findViewById(R.id.img_copy_reverse);
        shareLayout = findViewById(R.id.img_share_reverse);
        toggleOffIcon = findViewById(R.id.ivToggleOff);
        toggleOnIcon = findViewById(R.id.ivToggleOn);
        clearLayout = findViewById(R.id.liner_clear);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        searchIcon = findViewById(R.id.ivSearch);
        cancelIcon = findViewById(R.id.ivCancel);

        ImageView backBt = findViewById(R.id.iv_back);
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Ad unit ids come from preferences, and missing keys pass empty strings to loadAds.
        loadAds(prefs.getString("text_repeater_banner", ""), prefs.getString("text_repeater_native", ""));
        AppClassCaller.getInstance().loadInterstitial(this);
        // The output stays disabled until repeatText enables it with a first result.
        outputText.setEnabled(false);

        // backIcon and backBt are the same iv_back view, so this listener replaces the one set on
        // backBt above.
        backIcon.setOnClickListener(new RepeaterButtonListener(this, DEFAULT_MODE));

        toggleOnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOnIcon.setVisibility(View.GONE);
                toggleOffIcon.setVisibility(View.VISIBLE);

                // Tapping the on icon switches to tab mode. Work is redone only when an output
                // already exists: with both inputs filled the output is rebuilt, otherwise all
                // three fields are cleared.
                useNewLine = false;
                if (!outputText.getText().toString().isEmpty()) {
                    if (!inputText.getText().toString().isEmpty() && !countInput.getText().toString().isEmpty()) {
                        repeatText();
                    } else {
                        inputText.getText().clear();
                        countInput.getText().clear();
                        outputText.getText().clear();
                    }
                }
            }
        });

        toggleOffIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOffIcon.setVisibility(View.GONE);
                toggleOnIcon.setVisibility(View.VISIBLE);

                // Same rule as the on icon, but this switches to newline mode.
                useNewLine = true;
                if (!outputText.getText().toString().isEmpty()) {
                    if (!inputText.getText().toString().isEmpty() && !countInput.getText().toString().isEmpty()) {
                        repeatText();
                    } else {
                        inputText.getText().clear();
                        countInput.getText().clear();
                        outputText.getText().clear();

                    }

                }
            }
        });


        repeatButton.setOnClickListener(new RepeaterButtonListener(this, 1));


        clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear empties the count and the output but keeps the input text.
                countInput.setText("");
                outputText.setText("");
            }
        });

        shareLayout.setOnClickListener(new ShareClickListener());

        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (outputText.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Convert text before copy", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The clip label is the input text and the clip content is the output.
                ClipData clipData = ClipData.newPlainText(TextRepeaterActivityMouse.this.inputText.getText().toString(), TextRepeaterActivityMouse.this.outputText.getText().toString());
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(), "Copied!", Toast.LENGTH_SHORT).show();
                // After each copy, both the rating prompt and the ad impression counter run.
                RatingHelper.showRatingPrompt(TextRepeaterActivityMouse.this);
                AppClassCaller.getInstance().countAdImpression();

            }
        });


        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty input swaps the search icon for the cancel icon, and an emptied
                // input swaps them back.
                if (s.toString().length() > 0) {
                    cancelIcon.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.GONE);
                } else {
                    cancelIcon.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputText.setText("");
                cancelIcon.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * The share button: with an output to share, an interstitial first; CallbackDispatcher then
     * shares outer.outputText.
     */
    public class ShareClickListener implements View.OnClickListener {
        /**
         * Gives CallbackDispatcher, which is constructed with this listener, access to the
         * enclosing activity.
         */
        public final TextRepeaterActivityMouse outer = TextRepeaterActivityMouse.this;

        @Override
        public void onClick(View v) {
            // An empty output returns before any interstitial is requested.
            if (outputText.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Convert text to share", Toast.LENGTH_LONG).show();
                return;
            }
            AppClassCaller.getInstance().showInterstitial(TextRepeaterActivityMouse.this, 87, new CallbackDispatcher(this));
        }
    }

    @Override
    public void onBackPressed() {
        // A stored 0 or a missing key closes the screen at once; any other value sends the back
        // key through an interstitial with BackPressAdListener.
        if (prefs.getInt("is_backpress_ads", 0) == 0) {
            finish();
        } else {
            AppClassCaller.getInstance().showInterstitial(this, 87, new BackPressAdListener(this, DEFAULT_MODE));

        }

    }

    @Override
    public void onDestroy() {
        // Ads are released before super.onDestroy runs.
        releaseAds();
        super.onDestroy();
    }

    /**
     * Appends the input plus a separator count times, so the result always ends with a separator.
     * Example: input "hi", count 3 and tab mode give "hi\thi\thi\t". A count of 0 or less gives an
     * empty output. countInput must hold an integer that parseInt accepts; otherwise a
     * NumberFormatException is thrown.
     */
    public final void repeatText() {
        int count = Integer.parseInt(countInput.getText().toString());
        StringBuilder result = new StringBuilder();

        String repetition;
        if (useNewLine) {
            repetition = inputText.getText().toString() + "\n";
        } else {
            repetition = inputText.getText().toString() + "\t";
        }

        for (int i = 0; i < count; i++) {
            result.append(repetition);
        }

        outputText.setEnabled(true);
        outputText.setText(result.toString());
    }
}
