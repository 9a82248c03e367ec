/*
 * Shows a screen with a back icon and a vertical list of emoticon rows, with ad calls placed
 * around its lifecycle. onCreate inflates the layout, tints the status bar and hides any action
 * bar. It then starts ad loads through the inherited loadAds and requests an interstitial from the
 * AppClassCaller singleton before it builds the RecyclerView. The list reads from the emoticons
 * field, which is handed to a FontTextAdapter whose listener is an EmotionCallback holding this
 * activity. Leaving goes through onBackPressed, which reports to AppClassCaller and then finishes,
 * and onDestroy releases ads before the framework teardown.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ui2.FontTextAdapter;
import base.BaseActivity;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.ArrayList;

public class EmotionActivityDodo extends BaseActivity {

    /**
     * Backs the adapter. The field is final, so the reference passed to FontTextAdapter stays the
     * same list object that onCreate fills later. A new activity instance starts with an empty
     * list, so the fill below runs once per instance, including after the system recreates the
     * activity.
     */
    public final ArrayList<String> emoticons = new ArrayList<>();
    /**
     * Set to this in onCreate and used as the Context for the layout manager and the adapter. It
     * is null until onCreate reaches that assignment.
     */
    public Activity activity;
    /**
     * Default shared preferences for this app, read once in onCreate to supply both loadAds
     * arguments.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called, and it must come before setContentView
        // and the window calls that follow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_beaver);
        // Window.setStatusBarColor exists from API 21, and ContextCompat resolves the colour
        // resource against this context's theme.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey_bg));

        // getSupportActionBar returns null when the theme has no action bar, so the check keeps
        // hide from throwing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Assigned before any use below, because the layout manager and the adapter both take this
        // field rather than this.
        activity = EmotionActivityDodo.this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // SharedPreferences.getString returns its second argument when the key is missing, so
        // neither loadAds argument is null in that case.
        loadAds(preferences.getString("", ""), preferences.getString("", ""));

        // Requested on every onCreate, so a recreated activity asks the singleton again.
        AppClassCaller.getInstance().loadInterstitial(this);

        RecyclerView rvEmoticon = findViewById(R.id.rv_emoticon);

        // The one-argument LinearLayoutManager lays rows out vertically, top to bottom.
        rvEmoticon.setLayoutManager(new LinearLayoutManager(activity));
        FontTextAdapter fontTextAdapter = new FontTextAdapter(emoticons, activity);
        rvEmoticon.setAdapter(fontTextAdapter);
        // Set as a public field after setAdapter. The callback keeps a strong reference to this
        // activity for as long as the adapter holds it.
        fontTextAdapter.listener = new EmotionCallback(this);

        // Fill in the default emoticon list
        if (emoticons.isEmpty()) {

            // Adds 202 entries in a fixed order. Each entry's adapter position follows its place
            // in this sequence.
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
            emoticons.add("");
        }
    }

    /**
     * The emoticon list's listener: the screen a row's share goes through (an interstitial over
     * activity, then CallbackAdapter shares the row's text).
     */
    public static class EmotionCallback implements FontTextAdapter.FontTextListener {
        /**
         * Final reference to the owning screen, so the callback can reach it whenever a row event
         * arrives.
         */
        public final EmotionActivityDodo activity;

        public EmotionCallback(EmotionActivityDodo activity) {
            // Keeps the activity passed in, and nothing else is stored. onCreate passes this
            // activity.
            this.activity = activity;
        }
    }

    @Override
    public void onBackPressed() {
        // The impression is counted before finish, on both the icon tap and the system back
        // action. super.onBackPressed is not called, so finish alone ends the activity here.
        AppClassCaller.getInstance().countAdImpression();
        finish();
    }

    @Override
    public void onDestroy() {
        // Ads are released before super.onDestroy, so BaseActivity's and the framework's teardown
        // run after them.
        releaseAds();
        super.onDestroy();
    }
}
