/*
 * Runs the keyboard app's home screen: a three-page ViewPager of theme, fancy-text and setup
 * fragments, driven by four bottom tabs, with settings and premium buttons beside them. onCreate
 * finds the views, loads banner and native ads using unit ids read from default SharedPreferences,
 * and starts the interstitial and native ad helpers, which onDestroy stops and releases. Each tab
 * click either acts at once or, when the is_ad_bottom_tab preference is non-zero, hands off to an
 * interstitial. A back press leads to a rating dialog, a press-twice exit or an exit bottom sheet
 * with a native ad, chosen from stored preferences, the open-session count and premium state.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import eldavo.effects.hdcamera.photoeffects.pro.R;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.SettingsActivitySheep;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.DashBoardForWAActivity;

import app.dispatch.CallbackAdapter;
import app.dispatch.CallbackDispatcher;

import app.font.CategoryItem;

import app.ads.AdUtils;
import util.NativeAdManager;
import util.NetworkStateUtil;

import base.BaseActivity;

import app.keyboard.ui.ActionClickListener;
import app.keyboard.ui.ExitClickListener;
import app.keyboard.ui.MainPagerListener;
import app.keyboard.ui.RatingChangeListener;
import app.keyboard.ui.EmptyAdListener;
import app.keyboard.ui.FancyTextTabsFragment;
import app.keyboard.ui.KeyboardThemeFragment;
import app.keyboard.ui.KeyboardSetupFragment;

public class KeyboardMainActivityLlama extends BaseActivity {

    /**
     * Views and fragments below stay null until onCreate looks them up or creates them. They are
     * public so the listener classes built with this activity can reach them.
     */
    public RelativeLayout themeLayout,fontLayout,emojiLayout,statusSaverLayout;
    public ViewPager viewPager;
    public ImageView themeIcon,fontIcon,emojiIcon,statusSaverIcon,settingIcon,premiumIcon;
    public TextView themeText,fontText,emojiText,statusSaverText,titleText;
    public NativeAd nativeAd;
    /**
     * Created only when the network is up and ads are enabled; otherwise it stays null, which is
     * why onDestroy checks it.
     */
    public NativeAdManager nativeAdManager;
    public KeyboardThemeFragment themeFragment;
    public FancyTextTabsFragment fancyTextFragment;
    public KeyboardSetupFragment setupFragment;
    public static final int DEFAULT_INDEX = 0;
    /**
     * These indices and the rating are not set in this file. They are public so code holding the
     * activity can read and change them.
     */
    public int tabIndex = DEFAULT_INDEX;
    public int selectedCategoryIndex = DEFAULT_INDEX;
    public int selectedRating = 0;
    /**
     * Assigned in onCreate. onBackPressed and all four tab listeners read it, so they rely on
     * onCreate having run first.
     */
    public SharedPreferences prefs;
    /**
     * Starts at 0, so the first back press on the exit path always shows the toast, since the
     * current time minus 0 is far over 2000 ms.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        boolean showRatingOnThisRun = false;
        // Both conditions must hold: the user has not rated yet and the rating prompt is allowed.
        // Otherwise this is an ordinary exit.
        if (!prefs.getBoolean("is_user_rated", false) && AppClassCaller.getInstance().ratingPromptAllowed) {{
            // Falls back to "1356" when the key is absent. Trimming keeps surrounding spaces from
            // becoming digits.
            String maxCount = prefs.getString("show_rating_dialog_count", "1356").trim();
            // An empty value skips the session match, so the dialog stays off on this press.
            if (!maxCount.equals("")) {
                char first = maxCount.charAt(0);
                // A value of fewer than four digits repeats its first, which names no other launch.
                while (maxCount.length() < 4) maxCount += first;
                // Only the first four characters are used; anything after them is ignored.
                char second = maxCount.charAt(1);
                char third = maxCount.charAt(2);
                char fourth = maxCount.charAt(3);
                // getNumericValue gives -1 for a character with no numeric value and 10 to 35 for
                // letters, so such characters only match those counts.
                int x = Character.getNumericValue(first);
                int y = Character.getNumericValue(second);
                int z = Character.getNumericValue(third);
                int m = Character.getNumericValue(fourth);
                // Example: with "1356" the dialog shows on sessions 1, 3, 5 and 6 but not on
                // session 2. A stored "4" becomes "4444" and matches only session 4.
                int openSessionCount = AdUtils.getOpenSessionCount();
                if (openSessionCount == x || openSessionCount == y || openSessionCount == z || openSessionCount == m) {
                    showRatingOnThisRun = true;
                }
            }
            // Premium status overrides any session match.
            if(AdUtils.isPremium()){
                showRatingOnThisRun = false;
            }
        }
        }
        if (showRatingOnThisRun) {
            // Turning the prompt off here also makes the rating check above fail on later back presses
            // until something sets the flag true again.
            AppClassCaller.getInstance().ratingPromptAllowed = false;
            // The dialog has no title bar and a transparent background, so only the rating layout
            // shows. Touching outside it or pressing back dismisses it.
            final Dialog dialog = new Dialog(KeyboardMainActivityLlama.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_main_rating);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            TextView btnSubmit = (TextView) dialog.findViewById(R.id.btnSubmit);
            TextView btnCancel = (TextView) dialog.findViewById(R.id.btnLater);
            RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating_bar);
            // One listener class serves both buttons; 0 marks Later and 1 marks Submit.
            btnCancel.setOnClickListener(new ActionClickListener(KeyboardMainActivityLlama.this, dialog, 0));
            btnSubmit.setOnClickListener(new ActionClickListener(KeyboardMainActivityLlama.this, dialog,1));

            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(KeyboardMainActivityLlama.this));
            dialog.show();
            // The width is set after show() so the dialog spans the screen width, with its height
            // fitting the content.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // An empty id means no exit ad unit is configured, so exiting falls back to pressing
            // back twice.
            String nativeExitId = prefs.getString("native_exit","");
            if(nativeExitId.isEmpty()) {
                long currentTime = System.currentTimeMillis();
                // Example: a press at t shows the toast. A second press at t+1500 is not over
                // 2000, so finishAffinity closes this activity and those below it in its task. A
                // press at t+2500 shows the toast again and restarts the window.
                if (currentTime - lastBackPressTime > 2000) {
                    Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = currentTime;
                } else {
                    finishAffinity();
                }

            }else {
                // The flag sits in a one-element array so code holding the array, here
                // ExitClickListener, can change the value that this method created.
                final boolean[] isExit = {false};
                // Theme 0 keeps the dialog's default theme.
                com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(KeyboardMainActivityLlama.this, 0);
                View sheetView;

                sheetView = KeyboardMainActivityLlama.this.getLayoutInflater().inflate(R.layout.exit_dialog_inapp, null);
                mBottomSheetDialog.setContentView(sheetView);
                final BottomSheetBehavior mBehavior = mBottomSheetDialog.getBehavior();
                // With skip-collapsed off, hiding the sheet passes through the collapsed state
                // instead of jumping straight to hidden.
                mBehavior.setSkipCollapsed(false);

                // The ad is loaded into sheetView through CallbackAdapter. The sheet is shown
                // below without waiting for the load to finish.
                AdLoader adLoader = new AdLoader.Builder(KeyboardMainActivityLlama.this, nativeExitId)
                        .forNativeAd(new CallbackAdapter(KeyboardMainActivityLlama.this, sheetView))
                        .withAdListener(new EmptyAdListener(KeyboardMainActivityLlama.this)).build();

                adLoader.loadAd(new AdRequest.Builder().build());


                TextView btnExit = sheetView.findViewById(R.id.btnExit);
                btnExit.setOnClickListener(new ExitClickListener(KeyboardMainActivityLlama.this, isExit,mBottomSheetDialog));

                mBottomSheetDialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gorilla);
        // Paints the status bar with the screen's main background color.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg));

        if (getSupportActionBar() != null) getSupportActionBar().hide();
        // Writes a flag keyed by CategoryItem's canonical class name into the same default
        // preferences that prefs reads next.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("font_" + CategoryItem.class.getCanonicalName(), true).apply();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        statusSaverIcon = findViewById(R.id.imgStatusSaver);
        statusSaverText = findViewById(R.id.txtStatusSaver);
        viewPager = findViewById(R.id.viewpager);
        themeLayout = findViewById(R.id.relativeTheme);
        fontLayout = findViewById(R.id.relativeFont);
        statusSaverLayout = findViewById(R.id.relativeStatusSaver);
        emojiLayout = findViewById(R.id.relativeEmoji);
        themeIcon = findViewById(R.id.imgTheme);
        fontIcon = findViewById(R.id.imgFont);
        emojiIcon = findViewById(R.id.imgEmoji);
        themeText = findViewById(R.id.txtTheme);
        fontText = findViewById(R.id.txtFont);
        emojiText = findViewById(R.id.txtEmoji);
        settingIcon = findViewById(R.id.ivSetting);
        premiumIcon = findViewById(R.id.ivPremium);
        titleText = findViewById(R.id.tvTitle);
        // The two words get separate colors through inline font tags.
        titleText.setText(Html.fromHtml("<font color=#29b365>STYLISH </font> <font color=#FF000000>KEYBOARD</font>"));

        String bannerId = prefs.getString("keyboard_bottom_banner", "");
        String nativeId = prefs.getString("keyboard_bottom_native", "");
        // Keys that are absent give empty ids, which loadAds receives unchanged.
        loadAds(bannerId, nativeId);

        Bundle fromService = getIntent().getExtras();
        if (fromService != null) {
            fromService.getBoolean("ISFROMSERVICE", false);
        }


        // The order of addFragment fixes pages 0, 1 and 2, which the tab listeners pass to
        // setCurrentItem. Reordering these calls changes what each tab shows.
        IntroHelpMainActivity.PageFragmentAdapter adapter = new IntroHelpMainActivity.PageFragmentAdapter(getSupportFragmentManager());
        themeFragment = new KeyboardThemeFragment();
        fancyTextFragment = new FancyTextTabsFragment();
        setupFragment = new KeyboardSetupFragment();
        adapter.addFragment(themeFragment, "0");
        adapter.addFragment(fancyTextFragment, "1");
        adapter.addFragment(setupFragment, "2");
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new MainPagerListener(KeyboardMainActivityLlama.this));

        // The emoji tab opens setup page 2. The status-saver tab opens a separate activity rather
        // than a page.
        themeLayout.setOnClickListener(new ThemeTabListener(this));
        fontLayout.setOnClickListener(new FancyTextTabListener(this));
        emojiLayout.setOnClickListener(new SetupTabListener(this));
        statusSaverLayout.setOnClickListener(new StatusSaverTabListener(this));
        settingIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(KeyboardMainActivityLlama.this, SettingsActivitySheep.class);
                startActivity(intent);
            }
        });
        // The premium button is hidden once the user is premium.
        if(AdUtils.isPremium()) {
            premiumIcon.setVisibility(View.GONE);
        }else {
            premiumIcon.setVisibility(View.VISIBLE);
        }
        premiumIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(KeyboardMainActivityLlama.this, PremiumActivityBison.class);
                startActivity(intent);
            }
        });

        // The interstitial is requested up front so a tab click can show one later.
        AppClassCaller.getInstance().loadInterstitial(this);
        if (NetworkStateUtil.isNetworkAvailable(this) && AppClassCaller.adsEnabled) {
            nativeAdManager = new NativeAdManager(this);
            nativeAdManager.start();
        }
    }


    @Override
    public void onDestroy() {
        // The native ad manager is stopped before the ads are released, and only then does the
        // base class tear down.
        if (nativeAdManager != null) {
            nativeAdManager.stop();
        }
        releaseAds();
        super.onDestroy();
    }

    /** Bottom tab "Keyboard": shows page 0 (themes), after an interstitial when is_ad_bottom_tab is set. */
    public static class ThemeTabListener implements View.OnClickListener {
        public final KeyboardMainActivityLlama outer;

        public ThemeTabListener(KeyboardMainActivityLlama outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            // A missing key counts as 0, so the page switches at once.
            if (outer.prefs.getInt("is_ad_bottom_tab", 0) == 0) {
                outer.viewPager.setCurrentItem(0);
            } else {
                // Here the page is not changed directly; this listener itself is handed to the
                // CallbackDispatcher along with the interstitial request.
                AppClassCaller.getInstance().showInterstitial(outer, 87, new CallbackDispatcher(this));
            }
        }
    }

    /** Bottom tab "Fonts": shows page 1 (fancy text), after an interstitial when is_ad_bottom_tab is set. */
    public static class FancyTextTabListener implements View.OnClickListener {
        public final KeyboardMainActivityLlama outer;

        public FancyTextTabListener(KeyboardMainActivityLlama outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            // Same check as the other tabs: 0 switches to page 1 at once.
            if (outer.prefs.getInt("is_ad_bottom_tab", 0) == 0) {
                outer.viewPager.setCurrentItem(1);
            } else {
                AppClassCaller.getInstance().showInterstitial(outer, 87, new CallbackDispatcher(this));
            }
        }
    }

    /** Bottom tab "Fancy Text": shows page 2 (keyboard setup), after an interstitial when is_ad_bottom_tab is set. */
    public static class SetupTabListener implements View.OnClickListener {
        public final KeyboardMainActivityLlama outer;

        public SetupTabListener(KeyboardMainActivityLlama outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            // Same check as the other tabs: 0 switches to page 2 at once.
            if (outer.prefs.getInt("is_ad_bottom_tab", 0) == 0) {
                outer.viewPager.setCurrentItem(2);
            } else {
                AppClassCaller.getInstance().showInterstitial(outer, 87, new CallbackDispatcher(this));
            }
        }
    }

    /** Bottom tab "Status": opens the status-saver dashboard, after an interstitial when is_ad_bottom_tab is set. */
    public static class StatusSaverTabListener implements View.OnClickListener {
        public final KeyboardMainActivityLlama outer;

        public StatusSaverTabListener(KeyboardMainActivityLlama outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            // 0 opens the dashboard at once; any other value goes through the interstitial first.
            if (outer.prefs.getInt("is_ad_bottom_tab", 0) == 0) {
                openDashboard();
            } else {
                AppClassCaller.getInstance().showInterstitial(outer, 87, new CallbackDispatcher(this));
            }
        }

        /**
         * Public, so the dashboard can also be opened from outside onClick. The transition is set
         * right after startActivity, so it applies to this launch.
         */
        public void openDashboard() {
            Intent i = new Intent(outer, DashBoardForWAActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            outer.startActivity(i);
            outer.overridePendingTransition(R.anim.animate_swipe_left_enter, R.anim.animate_swipe_left_exit);
        }
    }
}
