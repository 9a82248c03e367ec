/*
 * Routes ad callbacks to one of five targets through a single listener object: each constructor
 * records a kind, a target and a payload, and both callback methods switch on kind and cast target
 * and payload back to their real types. Ad-result callbacks post a LoadInterstitialTask built from
 * target and payload to the UI thread of the target's activity. Native-ad callbacks swap the new
 * ad into the target's nativeAd field, bind it into a freshly inflated NativeAdView and place that
 * view inside a container found under the payload view. All three fields are final, so an instance
 * never changes kind.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.EmotionActivityDodo;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.ShareTextClickListener;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextDecorationActivityMeerkat;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import callbacks.AdResultListener;
import app.keyboard.ui.ApplyThemeSheet;
import app.keyboard.ui.FontItemListener;


/**
 * One adapter serves several listener interfaces. The constructor used fixes kind, which decides
 * what target and payload hold and which branch each callback takes. Kinds 10, 12 and 15 are ad
 * messages, and 13 and 14 are native ads. A callback invoked on an instance
 * of the wrong kind fails with a ClassCastException.
 */
public final class CallbackAdapter implements AdResultListener, NativeAd.OnNativeAdLoadedListener {
    /**
     * Set only by the constructors; each switch matches some kinds explicitly and sends every
     * other value to its default branch, which is written for kind 15 in onAdResult and kind 14 in
     * onNativeAdLoaded.
     */
    public final int kind;
    /**
     * A String for kinds 10 and 15, a FontViewHolder for 12, and for 13 and 14 the root View that
     * is searched for the ad container and placeholder.
     */
    public final Object payload;
    /**
     * For kinds 13 and 14 this object owns the nativeAd field that is replaced on each load.
     */
    public final Object target;

    @Override // AdResultListener
    public void onAdResult(int requestId, int code) {
        switch (this.kind) {
            case 10:
                ((EmotionActivityDodo.EmotionCallback) this.target).activity.runOnUiThread(new LoadInterstitialTask((EmotionActivityDodo.EmotionCallback) this.target, (String) this.payload));
                return;
            // Reaches the activity through the listener's adapter field, then posts a task
            // carrying the view holder given at construction.
            case 12:
                ((ShareTextClickListener) this.target).adapter.activity.runOnUiThread(new LoadInterstitialTask((ShareTextClickListener) this.target, (TextDecorationActivityMeerkat.FontAdapter.FontViewHolder) this.payload));
                return;
            // Kind 15: a fragment that is not attached returns null from getActivity, and a
            // finishing activity is skipped, so in either case the callback is dropped without
            // posting anything.
            default:
                FontItemListener fontItemListener = (FontItemListener) this.target;
                if (fontItemListener.fragment.getActivity() != null && !fontItemListener.fragment.getActivity().isFinishing()) {
                    fontItemListener.fragment.getActivity().runOnUiThread(new LoadInterstitialTask(fontItemListener, (String) this.payload));
                }
                return;
        }
    }

    /**
     * Kind 10: the string is handed on unchanged to the task built in onAdResult.
     */
    public CallbackAdapter(EmotionActivityDodo.EmotionCallback emotionCallback, String str) {
        this.kind = 10;
        this.target = emotionCallback;
        this.payload = str;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 13:
                ApplyThemeSheet applyThemeSheet = (ApplyThemeSheet) this.target;
                View view = (View) this.payload;
                if (applyThemeSheet.getActivity() != null) {
                    // An ad that arrives after the activity is destroyed, finishing or being
                    // recreated for a configuration change is destroyed at once instead of being
                    // stored or shown.
                    if (applyThemeSheet.getActivity().isDestroyed() || applyThemeSheet.getActivity().isFinishing() || applyThemeSheet.getActivity().isChangingConfigurations()) {
                        nativeAd.destroy();
                        return;
                    }
                    // Destroys the previously stored ad before storing the new one, so the sheet
                    // keeps a reference only to the newest ad.
                    NativeAd nativeAd2 = applyThemeSheet.nativeAd;
                    if (nativeAd2 != null) {
                        nativeAd2.destroy();
                    }
                    applyThemeSheet.nativeAd = nativeAd;
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_ad);
                    TextView textView = (TextView) view.findViewById(R.id.placeholder);
                    // Inflated without a parent so that it can be added to the container below.
                    NativeAdView nativeAdView = (NativeAdView) applyThemeSheet.getLayoutInflater().inflate(R.layout.ad_design_native, (ViewGroup) null);
                    // VISIBLE (0) for the container and GONE (8) for the placeholder text replace
                    // the placeholder with the ad.
                    relativeLayout.setVisibility(0);
                    textView.setVisibility(8);
                    try {
                        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
                        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                        // The inner catch lets setNativeAd still run if filling an asset fails,
                        // for example with a NullPointerException when a view id is missing from
                        // the layout.
                        try {
                            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                            // A missing body or call-to-action becomes INVISIBLE (4) and keeps its
                            // space in the layout, while a missing icon becomes GONE (8) and gives
                            // its space up.
                            if (nativeAd.getBody() == null) {
                                nativeAdView.getBodyView().setVisibility(4);
                            } else {
                                nativeAdView.getBodyView().setVisibility(0);
                                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                            }
                            if (nativeAd.getCallToAction() == null) {
                                nativeAdView.getCallToActionView().setVisibility(4);
                            } else {
                                nativeAdView.getCallToActionView().setVisibility(0);
                                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                            }
                            if (nativeAd.getIcon() == null) {
                                nativeAdView.getIconView().setVisibility(8);
                            } else {
                                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                                nativeAdView.getIconView().setVisibility(0);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // Binds the ad only after the asset views are registered and filled; the
                        // outer catch covers failures of the setter calls and of this call.
                        nativeAdView.setNativeAd(nativeAd);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    // Clearing first means a repeated load replaces the previous ad view instead
                    // of stacking a second one.
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(nativeAdView);
                    return;
                }
                // No activity means the sheet is detached, so the ad is destroyed instead of
                // displayed.
                nativeAd.destroy();
                return;
            // Kind 14: the same flow on the activity itself, using a larger layout that also holds
            // a MediaView; unlike kind 13, the container and placeholder may be absent and are
            // null-checked.
            default:
                KeyboardMainActivityLlama keyboardMainActivityLlama = (KeyboardMainActivityLlama) this.target;
                View view2 = (View) this.payload;
                if (keyboardMainActivityLlama.isDestroyed() || keyboardMainActivityLlama.isFinishing() || keyboardMainActivityLlama.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                NativeAd nativeAd3 = keyboardMainActivityLlama.nativeAd;
                if (nativeAd3 != null) {
                    nativeAd3.destroy();
                }
                keyboardMainActivityLlama.nativeAd = nativeAd;
                RelativeLayout relativeLayout2 = (RelativeLayout) view2.findViewById(R.id.place_ad);
                TextView textView2 = (TextView) view2.findViewById(R.id.place_txt);
                NativeAdView nativeAdView2 = (NativeAdView) keyboardMainActivityLlama.getLayoutInflater().inflate(R.layout.native_big_ad_exit, (ViewGroup) null);
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(0);
                }
                if (textView2 != null) {
                    textView2.setVisibility(8);
                }
                try {
                    // A single try covers all asset filling, so the first failure skips the
                    // remaining assets, but setNativeAd below still runs.
                    nativeAdView2.setMediaView((MediaView) nativeAdView2.findViewById(R.id.ad_media));
                    nativeAdView2.setIconView(nativeAdView2.findViewById(R.id.ad_icon));
                    nativeAdView2.setHeadlineView(nativeAdView2.findViewById(R.id.ad_headline));
                    nativeAdView2.setBodyView(nativeAdView2.findViewById(R.id.ad_body));
                    nativeAdView2.setCallToActionView(nativeAdView2.findViewById(R.id.ad_call_to_action));
                    ((TextView) nativeAdView2.getHeadlineView()).setText(nativeAd.getHeadline());
                    // getMediaView returns the view registered above, so this line depends on
                    // setMediaView having run first.
                    nativeAdView2.getMediaView().setMediaContent(nativeAd.getMediaContent());
                    if (nativeAd.getBody() == null) {
                        nativeAdView2.getBodyView().setVisibility(4);
                    } else {
                        nativeAdView2.getBodyView().setVisibility(0);
                        ((TextView) nativeAdView2.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        nativeAdView2.getCallToActionView().setVisibility(4);
                    } else {
                        nativeAdView2.getCallToActionView().setVisibility(0);
                        ((Button) nativeAdView2.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        nativeAdView2.getIconView().setVisibility(8);
                    } else {
                        ((ImageView) nativeAdView2.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView2.getIconView().setVisibility(0);
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                nativeAdView2.setNativeAd(nativeAd);
                // With no container under the payload view, the ad is still stored and bound but
                // is never shown.
                if (relativeLayout2 != null) {
                    relativeLayout2.removeAllViews();
                    relativeLayout2.addView(nativeAdView2);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 12: the view holder is passed into the task that onAdResult posts.
     */
    public CallbackAdapter(ShareTextClickListener shareTextClickListener, TextDecorationActivityMeerkat.FontAdapter.FontViewHolder holder) {
        this.kind = 12;
        this.target = shareTextClickListener;
        this.payload = holder;
    }

    /**
     * Kind 13: the view must contain relative_ad and placeholder, because the kind 13 branch uses
     * both without null checks.
     */
    public CallbackAdapter(ApplyThemeSheet applyThemeSheet, View view) {
        this.kind = 13;
        this.target = applyThemeSheet;
        this.payload = view;
    }

    /**
     * Kind 14: the view is searched for place_ad and place_txt, and either one may be missing.
     */
    public CallbackAdapter(KeyboardMainActivityLlama keyboardMainActivityLlama, View view) {
        this.kind = 14;
        this.target = keyboardMainActivityLlama;
        this.payload = view;
    }

    /**
     * Kind 15: the string is passed into the task that the default branch of onAdResult posts.
     */
    public CallbackAdapter(FontItemListener fontItemListener, String str) {
        this.kind = 15;
        this.target = fontItemListener;
        this.payload = str;
    }
}
