/*
 * Splash screen that styles the window, records one more app open and checks for a network before
 * fetching a remote configuration with Retrofit. When connected, it starts native-ad preloading
 * and, for non-premium users, loads a splash interstitial from the unit id cached in preferences.
 * fetchSplashConfig then hands the answer to applyRemoteConfig or, on any error, to
 * handleConfigError. Both persist settings, settle the interstitial through the shared fields
 * adUnitId, interstitialAd, adLoading and goToMain, and end in showInterstitialAd or
 * openNextScreen. openNextScreen picks the intro, premium or keyboard screen from stored counters
 * and adState, then finishes the splash.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import util.ApiRequestBuilder;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IdeaActivityScreenTwo;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IntroHelpMainActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.Model.SplashModel;

import app.ads.AdUtils;
import common.ApiClient;
import util.NativeAdManager;
import common.ThemeApiService;

import listener.DelayedRunnable;
import listener.DialogClickListener;
import listener.DialogShowListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivityIbex extends AdHostActivity {
    public static final int DEFAULT_FLAG;

    public TextView versionText;

    /**
     * Set to the wall-clock time at which the config request is sent.
     */
    public long requestStartMillis = 0L;

    static {
        DEFAULT_FLAG = 0;
    }

    public boolean adFlag = false;
    /**
     * Set to "no" when an ad fails to show and to "show" once one is shown; openNextScreen takes
     * its ad-intro branch only while this is "no".
     */
    public String adState = "no";

    /**
     * Holds a loaded interstitial until it is shown. onAdShowedFullScreenContent clears it, and a
     * change of unit id in applyRemoteConfig drops it.
     */
    public InterstitialAd interstitialAd;
    /**
     * True when no interstitial is awaited, so the flow should open the next screen directly. A
     * failed load sets it and a successful load clears it.
     */
    public boolean goToMain = false;
    /**
     * Keeps loadInterstitialAd from starting a second request while one is in flight.
     */
    public boolean adLoading = false;

    /**
     * Splash interstitial unit id. It starts as the value cached by an earlier successful config
     * and may be replaced by the remote config; while it is empty, no ad is loaded.
     */
    public String adUnitId = "";

    /**
     * 1 when the remote config enables the splash interstitial. handleConfigError never sets it,
     * so on the default path it stays 0.
     */
    public int splashAdEnabled = 0;
    /**
     * Ad count from the config, or 4 on the default path. Above 3, each dismissed interstitial
     * adds 2 to the app-wide counter instead of 1.
     */
    public int adCount = 0;
    /**
     * Kept so that onDestroy can cancel a request that is still pending.
     */
    public Call<SplashModel> splashCall;
    public Handler handler;
    public Runnable nextRunnable;

    public SharedPreferences prefs;

    /**
     * Persists every value of a successful config answer, then decides whether the splash waits
     * for an interstitial. A premium user, a disabled splash ad or no unit id at all sets goToMain
     * and goes straight to openNextScreen. Otherwise a load is started or reused and
     * showInterstitialAd is called at once.
     */
    public static void applyRemoteConfig(SplashActivityIbex activity, SplashModel model) {
        // Prem Membership
        String premMonth = model.getPremMonth();
        // The membership product keys go to the AdUtils preferences, while every setting below
        // goes to the activity's default preferences.
        SharedPreferences.Editor monthEditor = AdUtils.getPrefs().edit();
        monthEditor.putString("month_member_key", premMonth);
        monthEditor.apply();
        String premYear = model.getPremYear();
        SharedPreferences.Editor yearEditor = AdUtils.getPrefs().edit();
        yearEditor.putString("year_member_key", premYear);
        yearEditor.apply();

        // Preferences
        activity.prefs.edit().putString("shoe_prem_count", model.getPremiumScreenCount()).apply();
        activity.prefs.edit().putString("show_rating_dialog_count", model.getShowRatingDialogCount()).apply();

        activity.prefs.edit().putInt("ad_timing_app", model.getSecondForAd()).apply();
        activity.prefs.edit().putInt("ad_count_app", model.getCountForAd()).apply();
        activity.prefs.edit().putInt("is_backpress_ads", model.getIsBackpressAds()).apply();
        activity.prefs.edit().putInt("special_use_key", model.getSpecial_use_key()).apply();

        activity.prefs.edit().putString("keyboard_bottom_banner", model.getKeyboardBottomBanner()).apply();
        activity.prefs.edit().putString("keyboard_bottom_native", model.getKeyboardBottomNativ()).apply();

        // Ad IDs
        activity.prefs.edit().putString("ad_banner_app", model.getBannerVal()).apply();
        activity.prefs.edit().putString("ad_native_app", model.getNativeVal()).apply();
        activity.prefs.edit().putString("ad_appopen_app", model.getOpenVal()).apply();
        activity.prefs.edit().putString("ad_interst_app", model.getInterstialVal()).apply();
        activity.prefs.edit().putString("ad_interst_splash_app", model.getInterstialSplashVal()).apply();
        activity.prefs.edit().putString("ad_intro_interst_app", model.getInterstialIntroVal()).apply();

        activity.prefs.edit().putInt("is_ad_bottom_tab", model.getIsAdBottomTab()).apply();

        activity.prefs.edit().putString("explore_fonts_banner", model.getExploreFontsBanner()).apply();
        activity.prefs.edit().putString("explore_fonts_native", model.getExploreFontsNative()).apply();
        activity.prefs.edit().putString("symbole_pack_banner", model.getSymbolePackBanner()).apply();
        activity.prefs.edit().putString("symbole_pack_native", model.getSymbolePackNative()).apply();
        activity.prefs.edit().putString("text_decoration_banner", model.getTextDecorationBanner()).apply();
        activity.prefs.edit().putString("text_decoration_native", model.getTextDecorationNative()).apply();
        activity.prefs.edit().putString("text_repeater_banner", model.getTextRepeaterBanner()).apply();
        activity.prefs.edit().putString("text_repeater_native", model.getTextRepeaterNative()).apply();
        activity.prefs.edit().putString("text_to_emoji_banner", model.getTextToEmojiBanner()).apply();
        activity.prefs.edit().putString("text_to_emoji_native", model.getTextToEmojiNative()).apply();
        activity.prefs.edit().putString("emotions_message_banner", model.getEmotionsMessageBanner()).apply();
        activity.prefs.edit().putString("emotions_message_native", model.getEmotionsMessageNative()).apply();
        activity.prefs.edit().putString("wa_status_banner", model.getWaStatusBanner()).apply();
        activity.prefs.edit().putString("wa_status_native", model.getWaStatusNative()).apply();
        activity.prefs.edit().putString("theme_dialog_banner", model.getThemeDialogBanner()).apply();
        activity.prefs.edit().putString("theme_dialog_native", model.getThemeDialogNative()).apply();
        activity.prefs.edit().putString("native_exit", model.getNative_exit()).apply();

        // Intersticial Splash
        String adUnitId = model.getInterstialSplashVal();
        // The local adUnitId above shadows the field, which still holds the cached unit that the
        // remote one is compared against.
        activity.splashAdEnabled = model.getSplhAd();
        activity.adCount = model.getCountForAd();

        if (!AdUtils.isPremium() && activity.splashAdEnabled == 1) {
            // With no cached unit, checkInternet started no load, so one begins here with the
            // remote id if there is one.
            if (activity.adUnitId.isEmpty()) {
                if (!adUnitId.isEmpty()) {
                    activity.adUnitId = adUnitId;
                    activity.goToMain = false;
                    activity.loadInterstitialAd();
                } else {
                    activity.goToMain = true;
                }
            } else {
                // A new remote id replaces the cached one, and the old ad is dropped so that the
                // next load uses the new unit.
                if (!activity.adUnitId.equals(adUnitId)) {
                    activity.interstitialAd = null;
                    // A load of the old unit still running no longer counts; its end is ignored.
                    activity.adLoading = false;
                    activity.adUnitId = adUnitId;
                }
                activity.goToMain = false;
                // When the id is unchanged, this returns at once if the ad started in
                // checkInternet is already loaded or still loading.
                activity.loadInterstitialAd();
            }
        } else {
            activity.goToMain = true;
        }

        ((AppClassCaller) activity.getApplication()).preloadAppOpenAd();

        if (activity.goToMain) {
            activity.openNextScreen();
        } else {
            try {
                // If the load has not finished yet, showInterstitialAd finds no ad and posts its
                // delayed runnable instead.
                activity.showInterstitialAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles a refused, failed or unreadable config answer. A non-empty server message is shown
     * and the splash finishes without opening another screen. With an empty message, default
     * settings are stored and the flow continues with the interstitial unit cached from an earlier
     * run, if there is one.
     */
    public static void handleConfigError(SplashActivityIbex activity, String msg) {

        // A server message ends the app; otherwise fall back to default settings.
        if (!msg.isEmpty()) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }

        // prem
        SharedPreferences.Editor monthEditor = AdUtils.getPrefs().edit();
        monthEditor.putString("month_member_key", "keyboard_monthly_key");
        monthEditor.apply();
        SharedPreferences.Editor yearEditor = AdUtils.getPrefs().edit();
        yearEditor.putString("year_member_key", "keyboard_yearly_key");
        yearEditor.apply();

        // The default "2467" makes openNextScreen show the premium screen on sessions 2, 4, 6 and
        // 7.
        activity.prefs.edit().putString("shoe_prem_count", "2467").apply();
        activity.prefs.edit().putString("show_rating_dialog_count", "1356").apply();

        activity.prefs.edit().putInt("ad_timing_app", 110).apply();
        activity.prefs.edit().putInt("ad_count_app", 4).apply();
        activity.prefs.edit().putInt("is_backpress_ads", 0).apply();
        activity.prefs.edit().putInt("special_use_key", 0).apply();


        // Being above 3, this default makes each dismissed interstitial add 2 to the app-wide
        // counter.
        activity.adCount = 4; // default
        // No ad unit ids are written on this path, so those cached by a previous successful config
        // stay in place.
        activity.prefs.edit().putInt("is_ad_bottom_tab", 0).apply();

        ((AppClassCaller) activity.getApplication()).preloadAppOpenAd();

        // With a cached unit, the load started in checkInternet decides the outcome: unless that
        // load has already failed and set goToMain, the splash tries to show the ad.
        if (!activity.adUnitId.isEmpty()) { // cached
            if (!activity.goToMain) {
                try {
                    activity.showInterstitialAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        } else {
            // With no unit, no load was started, so there is no ad to wait for.
            activity.goToMain = true;
        }
        activity.openNextScreen();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Resets the app-wide ad state held in AppClassCaller each time the splash starts.
        AppClassCaller.lastAdTime = 0L;
        AppClassCaller.adCounter = 0L;
        AppClassCaller.adsEnabled = true;

        Window window = getWindow();
        // setStatusBarColor takes effect only when system bar backgrounds are drawn and
        // translucent status is cleared, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The light-status-bar flag, which draws dark status icons, exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        window.setStatusBarColor(Color.parseColor("#473D36"));

        setContentView(R.layout.activity_splash_panda);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        versionText = findViewById(R.id.tv_version_info);

        try {
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;

            versionText.setText("App Version " + versionName);

        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry is only logged, leaving the version text as the layout set
            // it.
            e.printStackTrace();
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Initialized before checkInternet may start loading ads.
        MobileAds.initialize(this);

        // Empty on a first run, so no interstitial is loaded before the config arrives.
        adUnitId = prefs.getString("ad_interst_splash_app", "");

        int openSessionCount = AdUtils.getOpenSessionCount();
        SharedPreferences.Editor editor = AdUtils.getPrefs().edit();

        // Records one more app open by writing the count from AdUtils plus one under the session
        // key.
        editor.putInt("app_only_open_session", openSessionCount + 1);
        editor.apply();

        // Created in onCreate, so it posts to the main thread. It must exist before checkInternet
        // can reach the delayed path in showInterstitialAd.
        handler = new Handler();
        checkInternet();
    }

    /**
     * Starts exactly one next screen and then finishes the splash. It is reached directly when no
     * ad is awaited, or from the interstitial's dismiss and show-failure callbacks.
     */
    public void openNextScreen() {
        boolean gotoPremScreen = false;

        if (!AdUtils.isPremium()) {
            String premium_key_vr = prefs.getString("shoe_prem_count", "2467").trim();

            // An empty value, after trimming, turns off the premium screen check.
            if (!premium_key_vr.equals("")) {
                // Extract digits from premium_key_vr
                char first_key_vr = premium_key_vr.charAt(0);
                // A value of fewer than four digits repeats its first, which names no other session.
                while (premium_key_vr.length() < 4) premium_key_vr += first_key_vr;
                // Only the first four characters are read, so "12345" never matches session 5.
                char second_key_vr = premium_key_vr.charAt(1);
                char third_key_vr = premium_key_vr.charAt(2);
                char four_key_vr = premium_key_vr.charAt(3);

                // Convert characters to integers
                int first_key_int_var = Character.getNumericValue(first_key_vr);
                int second_key_int_var = Character.getNumericValue(second_key_vr);
                int third_key_int_var = Character.getNumericValue(third_key_vr);
                int four_key_int_var = Character.getNumericValue(four_key_vr);

                int vr_app_counter = AdUtils.getOpenSessionCount();
                // Example: "2467" gives the numbers 2, 4, 6 and 7; with a session count of 4, the
                // second comparison matches and gotoPremScreen becomes true.
                if (vr_app_counter == first_key_int_var
                        || vr_app_counter == second_key_int_var
                        || vr_app_counter == third_key_int_var
                        || vr_app_counter == four_key_int_var) {
                    gotoPremScreen = true;
                } else {
                    gotoPremScreen = false;
                }
            }

        }

        // Determine next screen based on various conditions
        int startShowValue = prefs.getInt("getstart_show", 0);

        // Taken when the config enabled the splash ad but none was shown. getstart_show 0 leads to
        // the intro screen with ShowAd true, and any other value leads to IdeaActivityScreenTwo.
        if (splashAdEnabled == 1 && adState.equals("no") && !AdUtils.isPremium()) {
            // Start intro screen with ad check
            Intent intent = startShowValue == 0
                    ? new Intent(SplashActivityIbex.this, IntroHelpMainActivity.class)
                    : new Intent(SplashActivityIbex.this, IdeaActivityScreenTwo.class);

            if (startShowValue == 0) {
                intent.putExtra("PREMSHOW", gotoPremScreen);
                intent.putExtra("ShowAd", true);
            } else {
                intent.putExtra("PREMSHOW", gotoPremScreen);
            }

            startActivity(intent);
        } else if (startShowValue == 0 && AdUtils.getOpenSessionCount() == 1 && !AdUtils.isPremium()) {
            // Start intro screen without ad check
            Intent intent = new Intent(SplashActivityIbex.this, IntroHelpMainActivity.class);
            // First session with getstart_show still 0 and no splash-ad case: the intro opens with
            // ShowAd false.
            intent.putExtra("PREMSHOW", gotoPremScreen);
            intent.putExtra("ShowAd", false);
            startActivity(intent);
        } else if (gotoPremScreen) {
            // Start premium activity
            Intent intent = new Intent(SplashActivityIbex.this, PremiumActivityBison.class);
            intent.putExtra("gotoHome", true);
            startActivity(intent);
        } else {
            // Start Kbd Act
            Intent intent = new Intent(SplashActivityIbex.this, KeyboardMainActivityLlama.class);
            startActivity(intent);
        }

        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    // Method to check internet connectivity
    public final void checkInternet() {
        // Any network reporting CONNECTED counts. A null service or a null network list is treated
        // as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;

        // Check for connectivity
        if (cm != null) {
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }

        if (isConnected) {
            // If connected, proceed to next step
            if (AdUtils.isPremium()) {

                NativeAdManager nativeAdManager = new NativeAdManager(this);

                nativeAdManager.start();

                // Set now, before the config arrives; handleConfigError relies on it when a unit
                // id is cached, while applyRemoteConfig sets it again.
                goToMain = true;
            } else {
                NativeAdManager nativeAdManager = new NativeAdManager(this);
                nativeAdManager.start();

                // Uses the cached unit id, and returns without loading if there is none.
                loadInterstitialAd();
            }
            // The config is fetched whether or not an ad load started.
            fetchSplashConfig(); // call API
        } else {
            // Offline, no request is made and the flow continues only through the dialog's
            // buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Set dialog title
            builder.setTitle("No Internet");

            // Set dialog message
            builder.setMessage("You need active internet connection");

            // Set positive button (retry) with its click listener
            DialogClickListener retryListener = new DialogClickListener(this, 0);
            builder.setPositiveButton("Retry", retryListener);

            // Set negative button (exit) with its click listener
            DialogClickListener exitListener = new DialogClickListener(this, 1);
            builder.setNegativeButton("Exit App", exitListener);

            // Create the dialog
            AlertDialog dialog = builder.create();

            // Set a listener to do something when the dialog is shown
            dialog.setOnShowListener(new DialogShowListener(dialog, 0));

            // Show the dialog
            dialog.show();
        }
    }

    public void fetchSplashConfig() {
        requestStartMillis = System.currentTimeMillis();

        ThemeApiService apiService = ApiClient.getClient().create(ThemeApiService.class);

        // Signs the package name joined with the same version and platform strings that are sent
        // as parameters.
        String sign = ApiRequestBuilder.signature(getPackageName() + "5.4android");
        String packageName = getPackageName();
        String appVersion = "5.4";

        splashCall = apiService.getSplashConfig(sign, "android", packageName, appVersion);

        splashCall.enqueue(new Callback<SplashModel>() {
            @Override
            public void onResponse(
                    Call<SplashModel> call,
                    Response<SplashModel> response
            ) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Only msgcode 1 counts as success. Any other code passes the server's
                        // message on, and a non-empty message ends the app.
                        if (response.body().getMsgcode() == 1) {
                            applyRemoteConfig(SplashActivityIbex.this, response.body());
                            return;
                        }
                        handleConfigError(SplashActivityIbex.this, response.body().getMessage());
                        return;
                    }

                    handleConfigError(SplashActivityIbex.this, "");
                } catch (Exception e) {
                    // An exception while reading or applying the answer also falls back to the
                    // default settings.
                    handleConfigError(SplashActivityIbex.this, "");
                }

            }

            @Override
            public void onFailure(
                    Call<SplashModel> call,
                    Throwable throwable
            ) {
                // Cancelled calls are ignored
                if (!call.isCanceled()) {
                    handleConfigError(SplashActivityIbex.this, "");
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // A config answer still on its way would open the next screen after the user left.
        if (splashCall != null) splashCall.cancel();
        super.onDestroy();
    }

    /**
     * Starts at most one interstitial load at a time for the current adUnitId and records the
     * result in the shared fields.
     */
    public final void loadInterstitialAd() {

        if (interstitialAd != null || adLoading) {
            return;
        }

        if (adUnitId.isEmpty()) {
            return;
        }

        adLoading = true;
        // The unit id at request time. The callbacks compare it with the field, so a result for a
        // unit that applyRemoteConfig has since replaced is ignored. Example: if "A" is loading
        // and the config switches to "B", A's callbacks return early and B's load decides the
        // outcome.
        final String loadingUnitId = adUnitId;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(
                            InterstitialAd interstitialAd
                    ) {
                        if (!loadingUnitId.equals(adUnitId)) return;
                        SplashActivityIbex.this.interstitialAd = interstitialAd;
                        // A successful load means the splash should wait for the ad and show it.
                        goToMain = false;
                        adLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(
                            LoadAdError loadAdError
                    ) {
                        // Once the splash is finishing, the result is no longer used.
                        if (isFinishing()) {
                            return;
                        }
                        if (!loadingUnitId.equals(adUnitId)) return;

                        interstitialAd = null;
                        // A failure lets the flow open the next screen without an ad.
                        goToMain = true;
                        adLoading = false;
                    }
                }
        );

    }

    /**
     * Shows the loaded ad and moves on to openNextScreen when it is dismissed or fails to show.
     * With no ad, it keeps a DelayedRunnable in nextRunnable and posts it on the handler after 1
     * ms.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {


                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Stamps the time of this ad into the app-wide state that onCreate
                            // resets.
                            AppClassCaller.lastAdTime = System.currentTimeMillis();
                            // Example: with adCount 4 the counter rises by 2, and with adCount 3
                            // it rises by 1.
                            AppClassCaller.adCounter = adCount > 3 ? AppClassCaller.adCounter + 2L : AppClassCaller.adCounter + 1L;
                            AppClassCaller.getInstance().countAdImpression();

                            adState = "show";

                            openNextScreen();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Leaving adState at "no" lets openNextScreen take its ad-enabled
                            // intro branch.
                            adState = "no";
                            openNextScreen();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            adState = "show";
                            // An interstitial object is shown only once, so it is cleared here;
                            // the next screen waits for the dismiss callback.
                            interstitialAd = null;
                        }
                    }
            );

            interstitialAd.show(this);
        } else {
            nextRunnable = new DelayedRunnable(this, 0);
            handler.postDelayed(nextRunnable, 1);
        }
    }

}
