/*
 * Application subclass that installs MultiDex, sets up preferences, the Mobile Ads SDK and emoji
 * fonts on create, and manages two kinds of full-screen ads. Activity lifecycle callbacks keep
 * track of the started activity, so the process-level ON_START handler can load or show an app
 * open ad over it; over the splash and premium screens it only preloads. Interstitial requests are
 * throttled in showInterstitial by a static counter and timing values read from default shared
 * preferences, and results reach the caller through an AdResultListener. AppOpenManager holds the
 * loaded app open ad with its loading and showing flags, which AppOpenFullScreenCallback resets
 * once the ad closes.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.dispatch.LoadInterstitialTask;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import eldavo.effects.hdcamera.photoeffects.pro.SplashActivityIbex;

import androidx.core.provider.FontRequest;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.ads.AdUtils;

import callbacks.AdResultListener;
import callbacks.InterstitialCallback;

import app.settings.AppPreferences;

public class AppClassCaller extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so the count outlives any instance; a request passes the throttle only while
     * adCounter % ad_count_app is 0, and each skipped request advances it by one.
     */
    public static long adCounter;
    /**
     * Assigned in onCreate; null before that.
     */
    public static AppClassCaller instance;
    public boolean ratingPromptAllowed = true;
    /**
     * Last started activity, left unchanged while an app open ad is showing.
     */
    public Activity currentActivity;
    public static boolean adsEnabled = true;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public boolean interstitialReady = true;
    public long lastInterstitialLoad = 0;
    /**
     * Epoch milliseconds; 0 means no time recorded, which selects the counter-only branches of the
     * throttle.
     */
    public static long lastAdTime;
    /**
     * Default shared preferences holding ad_timing_app, ad_count_app, ad_appopen_app and
     * special_use_key.
     */
    public SharedPreferences prefs;
    public AppOpenManager appOpenManager;

    public static synchronized AppClassCaller getInstance() {

        return instance;

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

    }

    public interface AdCallback {
    }

    /**
     * Does nothing for a null or finishing activity or a premium user; the load itself runs on the
     * UI thread through LoadInterstitialTask.
     */
    public void loadInterstitial(AdHostActivity activity) {
        if (activity == null) return;
        if (activity.isFinishing()) return;
        if (AdUtils.isPremium()) return;
        activity.runOnUiThread(new LoadInterstitialTask(this, activity));
    }

    /**
     * callback must be non-null; every request ends in exactly one call of it, so the caller goes
     * on whether or not an ad was shown.
     */
    public void showInterstitial(final AdHostActivity activity, final int i, AdResultListener callback) {
        // No screen to show an ad over: reported as "no ad loaded".
        if (activity == null || activity.isFinishing()) {
            callback.onAdResult(i, 5);
            return;
        }
        // Premium users get code 9 and never reach the throttle.
        if (AdUtils.isPremium()) {
            callback.onAdResult(i, 9);
            return;
        }
        // Defaults are a 110 second window and every 4th request; prefs must already be set by
        // onCreate, as it is read here without a null check.
        int savedInt = this.prefs.getInt("ad_timing_app", 110);
        int savedInt2 = this.prefs.getInt("ad_count_app", 4);
        // Skip all but every Nth request; the counter restarts once the timing window has passed
        if (savedInt != 0) {
            if (lastAdTime != 0) {
                // Example with 110 and 4: last ad 30 s ago and adCounter 5 gives 5 % 4 = 1, so the
                // request is skipped and the counter becomes 6; last ad 200 s ago resets the
                // counter to 0 and the request goes on to show.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastAdTime) <= ((long) savedInt)) {
                    long j = adCounter;
                    if (j % ((long) savedInt2) != 0) {
                        adCounter = j + 1;
                        callback.onAdResult(i, 24);
                        return;
                    }
                } else {
                    adCounter = 0;
                }
            } else {
                // No recorded ad time yet, so only the counter decides.
                long j2 = adCounter;
                if (j2 % ((long) savedInt2) != 0) {
                    adCounter = j2 + 1;
                    callback.onAdResult(i, 24);
                    return;
                }
            }
        } else if (lastAdTime != 0) {
            // With the timing window set to 0 the counter applies only after an ad time exists;
            // with lastAdTime 0 the request passes straight through.
            long j3 = adCounter;
            if (j3 % ((long) savedInt2) != 0) {
                adCounter = j3 + 1;
                callback.onAdResult(i, 24);
                return;
            }
        }
        if (this.interstitialAd != null) {
            // The listener and request id go to InterstitialCallback, so the result for a shown ad
            // is reported from there rather than here.
            this.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this, activity, callback, i));
            this.interstitialReady = true;
            this.interstitialAd.show(activity);
            return;
        }
        // Nothing loaded: start a load for a later request and report code 5 now.
        loadInterstitial(activity);
        callback.onAdResult(i, 5);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (appOpenManager != null && currentActivity != null) {
            // Over the splash and premium screens an ad is only preloaded, never shown.
            if ((currentActivity instanceof SplashActivityIbex) || (currentActivity instanceof PremiumActivityBison)) {
                if (appOpenManager.isShowing) return;
                if (!appOpenManager.isAdAvailable()) {
                    appOpenManager.loadAd(currentActivity);
                }
            } else {
                AdCallbackStub callback = new AdCallbackStub(appOpenManager);
                if (!appOpenManager.isShowing) {
                    if (!appOpenManager.isAdAvailable()) {
                        appOpenManager.loadAd(currentActivity);
                    } else {
                        // Premium is checked only before showing; loadAd has its own premium
                        // check.
                        if (AdUtils.isPremium()) {
                            return;
                        }
                        appOpenManager.appOpenAd.setFullScreenContentCallback(
                                new AppOpenFullScreenCallback(appOpenManager, callback, currentActivity));
                        // Set before show so onActivityStarted keeps the app's own activity as
                        // current and a second ON_START does not show the ad again.
                        appOpenManager.isShowing = true;
                        appOpenManager.appOpenAd.show(currentActivity);
                    }
                }
            }
        }
    }

    /**
     * Inner, not static, so loadAd can reach the outer prefs.
     */
    public class AppOpenManager {
        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false;
        public long loadTime = 0;

        // A loaded app open ad is used for at most four hours
        public boolean isAdAvailable() {
            // Four hours is 14,400,000 ms; an ad loaded at time T counts as available until T +
            // 14,399,999.
            return appOpenAd != null && (new Date().getTime() - loadTime < (long) (1000 * (60 * 60 * 4)));
        }

        public void loadAd(Context context) {
            // Prevents parallel loads and a reload while a fresh ad is held.
            if (isLoading || isAdAvailable()) return;
            if (AdUtils.isPremium()) return;
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            // Fallback for a call before onCreate has set prefs.
            if (AppClassCaller.this.prefs == null) {
                AppClassCaller.this.prefs = PreferenceManager.getDefaultSharedPreferences(AppClassCaller.getInstance());
            }
            // Ad unit id comes from preferences, with an empty default.
            String adUnitId = AppClassCaller.this.prefs.getString("ad_appopen_app", "");
            AppOpenAd.load(context, adUnitId, request, 1,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            // Starts the four-hour window checked by isAdAvailable.
                            loadTime = (new Date()).getTime();
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) { isLoading = false; }
                    });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        instance = this;
        lastAdTime = 0;
        adCounter = 0;
        interstitialReady = true;
        adsEnabled = true;
        ratingPromptAllowed = true;
        Context applicationContext = getApplicationContext();
        AppPreferences.instance = new AppPreferences();
        AppPreferences.preferences = applicationContext.getSharedPreferences("keyfontmanager", Context.MODE_PRIVATE);
        AppPreferences.preferences.edit();
        // Must be set before any showInterstitial call.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        MobileAds.initialize(this);
        // Delivers process ON_START to onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Created before any activity starts, since onActivityStarted reads it without a null
        // check.
        appOpenManager = new AppOpenManager();
        // Emoji font comes from the Google Play services font provider, checked against the
        // certificate array resource.
        FontRequest fontRequest = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", R.array.com_google_android_gms_fonts_certs);
        FontRequestEmojiCompatConfig config = new FontRequestEmojiCompatConfig(this, fontRequest);
        // Makes EmojiCompat render every emoji, not only the ones the system font lacks.
        config.setReplaceAll(true);
        // Both outcomes of emoji setup are ignored.
        EmojiCompat.InitCallback listener = new EmojiCompat.InitCallback() {
            @Override
            public void onInitialized() {
            }

            @Override
            public void onFailed(Throwable th) {
            }
        };
        config.registerInitCallback(listener);
        EmojiCompat.init(config);
    }

    public void preloadAppOpenAd() {
        if (currentActivity != null && appOpenManager != null && !appOpenManager.isAdAvailable()) {
            appOpenManager.loadAd(currentActivity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an app open ad is showing, the started activity is the ad's own, so
        // currentActivity keeps pointing at the app screen.
        if (!appOpenManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Acts only when the counter is nonzero and special_use_key is 1; example with ad_count_app 4:
     * adCounter 6 gives 6 % 4 = 2, so it becomes 7, while 8 stays 8.
     */
    public void countAdImpression() {
        if (adCounter == 0) return;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(getInstance());
        }
        if (prefs.getInt("special_use_key", 0) == 1) {
            int savedInt = prefs.getInt("ad_count_app", 4);
            long trackerValue = adCounter % ((long) savedInt);
            if (trackerValue != 0L) {
                adCounter++;
            }
        }
    }
}
