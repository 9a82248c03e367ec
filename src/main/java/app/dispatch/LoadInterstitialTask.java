/*
 * One Runnable type is used for four kinds of work, and the constructor called sets kind, target
 * and payload together. Kind 0 starts one interstitial load and keeps the AppClassCaller's
 * interstitialAd and interstitialReady fields up to date as it finishes. Kinds 1 to 3 each get an
 * activity from their target and share a text through share().
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.base.AdHostActivity;
import app.keyboard.ui.FontItemListener;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.EmotionActivityDodo;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.ShareTextClickListener;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextDecorationActivityMeerkat;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

/**
 * Work posted to the UI thread around an interstitial. Kind 0 loads the app-wide interstitial;
 * the other kinds run after the ad and share the text of the row that asked for it.
 */
public final class LoadInterstitialTask implements Runnable {
    /**
     * The constructor sets this, and it picks the switch branch and the casts that target and
     * payload must match.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AppClassCaller caller = (AppClassCaller) target;
                AdHostActivity activity = (AdHostActivity) payload;
                // interstitialReady is false while a load is under way
                if (caller.interstitialAd != null || !caller.interstitialReady) return;
                // The flag is cleared before the load starts, so a second run while waiting stops
                // at the guard above.
                caller.interstitialReady = false;
                // Records when this load began; the load callback never updates it.
                caller.lastInterstitialLoad = System.currentTimeMillis();
                // The ad unit id is read from prefs under "ad_interst_app" each time, so a changed
                // value takes effect on the next load.
                InterstitialAd.load(activity, caller.prefs.getString("ad_interst_app", ""), new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // Storing the ad and setting the flag back to true makes the guard
                                // skip later runs until interstitialAd is cleared again.
                                caller.interstitialAd = interstitialAd;
                                caller.interstitialReady = true;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // A failure sets the flag back to true but leaves interstitialAd
                                // null, so the next run tries a fresh load.
                                caller.interstitialReady = true;
                            }
                        });
                return;
            }
            case 1: {
                EmotionActivityDodo.EmotionCallback callback = (EmotionActivityDodo.EmotionCallback) target;
                share(callback.activity, (String) payload);
                return;
            }
            case 2: {
                ShareTextClickListener listener = (ShareTextClickListener) target;
                // The text is read from the row's TextView when the task runs, not when it was
                // created.
                share(listener.adapter.activity, ((TextDecorationActivityMeerkat.FontAdapter.FontViewHolder) payload).fontText.getText().toString());
                return;
            }
            default: {
                FontItemListener listener = (FontItemListener) target;
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached.
                share(listener.fragment.requireActivity(), (String) payload);
            }
        }
    }

    /** A plain-text share through the system chooser. */
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the picker every time, even when the user has a default app for
        // plain-text sends.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Each constructor fixes kind for its own target and payload types; kind 3 is what the default
     * branch handles.
     */
    public LoadInterstitialTask(AppClassCaller caller, AdHostActivity activity) { this.kind = 0; this.target = caller; this.payload = activity; }
    public LoadInterstitialTask(EmotionActivityDodo.EmotionCallback callback, String text) { this.kind = 1; this.target = callback; this.payload = text; }
    public LoadInterstitialTask(ShareTextClickListener listener, TextDecorationActivityMeerkat.FontAdapter.FontViewHolder holder) { this.kind = 2; this.target = listener; this.payload = holder; }
    public LoadInterstitialTask(FontItemListener listener, String text) { this.kind = 3; this.target = listener; this.payload = text; }
}
