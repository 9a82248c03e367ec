/*
 * Routes many unrelated UI callbacks through one class. Each constructor records a kind number and
 * a target, and each callback method switches on that kind to run the matching behaviour for its
 * target. For ad-gated actions, onAdResult moves onto the UI thread by passing this object to
 * runOnUiThread, which later calls run(). run() then opens a screen, switches a tab or finishes an
 * activity. onRefresh serves kinds 23 and 24, updateFontSelection serves kind 17, and
 * onNativeAdLoaded serves kind 10.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.keyboard.ui.ApplyThemeSheet;
import app.keyboard.ui.EmotionClickListener;
import app.keyboard.ui.FontOrderClickListener;
import app.keyboard.ui.SymbolPackClickListener;
import app.keyboard.ui.TextDecorationClickListener;
import app.keyboard.ui.TextRepeaterClickListener;
import app.keyboard.ui2.FontListAdapter;
import app.status2.SavedStatusFragment;
import app.status2.WhatsAppStatusFragment;
import callbacks.AdResultListener;
import base.BaseActivity;
import app.ads.AdUtils;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.FontOrderActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.SymboleActivity;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.EmotionActivityDodo;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextDecorationActivityMeerkat;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextRepeaterActivityMouse;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardTestActivityChinchillas;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.videoplayer.VPMainPlayerActivity;


/**
 * One instance handles only the callbacks that fit its kind. Registering it for another interface
 * sends that call into that method's default branch, which casts the target to a fixed type.
 */
public final class CallbackDispatcher implements Runnable, AdResultListener, NativeAd.OnNativeAdLoadedListener, FontListAdapter.FontListListener, SwipeRefreshLayout.OnRefreshListener {

// Selects which target type this instance was created for.
public final int kind;

/**
 * Owner of the callback, held as Object and cast back in each branch. The constructor that took it
 * fixes its real type, so the cast matches as long as kind and target stay paired.
 */
public final Object target;

/**
 * requestId and code are never read, so every ad result leads to the same run() step whatever the
 * outcome. For fragment-hosted kinds, run() is scheduled only while the host activity is attached
 * and not finishing; otherwise the action is dropped.
 */
@Override
public void onAdResult(int requestId, int code) {
switch (kind) {
// Activity-owned kinds call runOnUiThread on the outer activity directly, with no finishing check
// before run() is posted.
case 9:{ TextRepeaterActivityMouse.ShareClickListener owner = (TextRepeaterActivityMouse.ShareClickListener) target; owner.outer.runOnUiThread(this); return; }
// The sheet's activity can be null once it is detached, so it is checked before use. This avoids a
// NullPointerException when the ad result arrives late.
case 11:{ ApplyThemeSheet owner = (ApplyThemeSheet) target; if (owner.getActivity() != null && !owner.getActivity().isFinishing()) owner.getActivity().runOnUiThread(this); return; }
case 12:{ TextDecorationClickListener owner = (TextDecorationClickListener) target; if (owner.fragment.getActivity() != null && !owner.fragment.getActivity().isFinishing()) owner.fragment.getActivity().runOnUiThread(this); return; }
case 13:{ TextRepeaterClickListener owner = (TextRepeaterClickListener) target; if (owner.fragment.getActivity() != null && !owner.fragment.getActivity().isFinishing()) owner.fragment.getActivity().runOnUiThread(this); return; }
case 14:{ EmotionClickListener owner = (EmotionClickListener) target; if (owner.fragment.getActivity() != null && !owner.fragment.getActivity().isFinishing()) owner.fragment.getActivity().runOnUiThread(this); return; }
case 15:{ FontOrderClickListener owner = (FontOrderClickListener) target; if (owner.fragment.getActivity() != null && !owner.fragment.getActivity().isFinishing()) owner.fragment.getActivity().runOnUiThread(this); return; }
case 16:{ SymbolPackClickListener owner = (SymbolPackClickListener) target; if (owner.host.getActivity() != null && !owner.host.getActivity().isFinishing()) owner.host.getActivity().runOnUiThread(this); return; }
case 18:{ KeyboardMainActivityLlama.ThemeTabListener owner = (KeyboardMainActivityLlama.ThemeTabListener) target; owner.outer.runOnUiThread(this); return; }
case 19:{ KeyboardMainActivityLlama.FancyTextTabListener owner = (KeyboardMainActivityLlama.FancyTextTabListener) target; owner.outer.runOnUiThread(this); return; }
case 20:{ KeyboardMainActivityLlama.SetupTabListener owner = (KeyboardMainActivityLlama.SetupTabListener) target; owner.outer.runOnUiThread(this); return; }
case 21:{ KeyboardMainActivityLlama.StatusSaverTabListener owner = (KeyboardMainActivityLlama.StatusSaverTabListener) target; owner.outer.runOnUiThread(this); return; }
case 22:{ KeyboardTestActivityChinchillas owner = (KeyboardTestActivityChinchillas) target; owner.runOnUiThread(this); return; }
// Reached by kind 25. The target is the player activity itself, not a listener wrapping it.
default:{ VPMainPlayerActivity owner = (VPMainPlayerActivity) target; owner.runOnUiThread(this); return; }
}
}

/** What runs on the UI thread after the interstitial (or in its place) for kinds 9 to 25. */
@Override
public void run() {
switch (kind) {
// Reads the repeater's current output text at run time, so the shared text is whatever the field
// holds when the ad finishes.
case 9:{ TextRepeaterActivityMouse.ShareClickListener owner = (TextRepeaterActivityMouse.ShareClickListener) target; LoadInterstitialTask.share(owner.outer, owner.outer.outputText.getText().toString()); return; }
case 11:{ ApplyThemeSheet owner = (ApplyThemeSheet) target; owner.finishApply(); return; }
// requireContext() is safe here because onAdResult posted this only after confirming the
// fragment's activity was present.
case 12:{ TextDecorationClickListener owner = (TextDecorationClickListener) target; owner.fragment.startActivity(new Intent(owner.fragment.requireContext(), TextDecorationActivityMeerkat.class)); return; }
case 13:{ TextRepeaterClickListener owner = (TextRepeaterClickListener) target; owner.fragment.startActivity(new Intent(owner.fragment.requireContext(), TextRepeaterActivityMouse.class)); return; }
case 14:{ EmotionClickListener owner = (EmotionClickListener) target; owner.fragment.startActivity(new Intent(owner.fragment.requireContext(), EmotionActivityDodo.class)); return; }
case 15:{ FontOrderClickListener owner = (FontOrderClickListener) target; owner.fragment.startActivity(new Intent(owner.fragment.requireContext(), FontOrderActivity.class)); return; }
case 16:{ SymbolPackClickListener owner = (SymbolPackClickListener) target; owner.host.startActivity(new Intent(owner.host.requireContext(), SymboleActivity.class)); return; }
// Kinds 18 to 20 select fixed pager pages: theme is page 0, fancy text is page 1 and setup is page
// 2. Reordering the pager's pages would send each tab to the wrong page.
case 18:{ ((KeyboardMainActivityLlama.ThemeTabListener) target).outer.viewPager.setCurrentItem(0); return; }
case 19:{ ((KeyboardMainActivityLlama.FancyTextTabListener) target).outer.viewPager.setCurrentItem(1); return; }
case 20:{ ((KeyboardMainActivityLlama.SetupTabListener) target).outer.viewPager.setCurrentItem(2); return; }
// The status saver tab opens a dashboard instead of switching pages.
case 21:{ ((KeyboardMainActivityLlama.StatusSaverTabListener) target).openDashboard(); return; }
case 22:{ ((KeyboardTestActivityChinchillas) target).finish(); return; }
// The finishing check stops onBackPressed from running twice if the activity is already closing.
default:{ VPMainPlayerActivity owner = (VPMainPlayerActivity) target; if (!owner.isFinishing()) owner.onBackPressed(); }
}
}

/**
 * Swipe-to-refresh hook. Kind 23 reloads the WhatsApp status list; any other kind is treated as
 * the saved-status fragment (kind 24).
 */
@Override
public void onRefresh() {
switch (kind) {
case 23:{ ((WhatsAppStatusFragment) target).refreshList(); return; }
default:{ ((SavedStatusFragment) target).refreshList(); }
}
}

/**
 * Called by the font list adapter when a font row changes, for kind 17. name identifies the font,
 * isEnabled is its current state and isPremium marks paid fonts.
 */
@Override
public void updateFontSelection(String name, boolean isEnabled, boolean isPremium) {
switch (kind) {
default:{ FontOrderActivity owner = (FontOrderActivity) target;
                // A non-premium user choosing a premium font is sent to the premium screen, and
                // neither the preference nor the list changes.
                if (!AdUtils.isPremium() && isPremium) {
                    owner.startActivity(new Intent(owner, PremiumActivityBison.class));
                    return;
                }
                // The preference key is the font name with a prefix; for example, name "Roboto"
                // gives "font_Roboto".
                String key = "font_" + name;
                // A font reported as disabled gets its key stored as true, and an enabled one has
                // its key removed. Each call therefore flips the key's presence, which presumably
                // drives the state the adapter shows on its next redraw.
                if (!isEnabled) owner.fontPrefs.putBoolean(key, true);
                else owner.fontPrefs.preferences.edit().remove(key).apply();
                // refresh the font list
                owner.adapter.notifyDataSetChanged(); }
}
}

/**
 * Shows a loaded native ad in the host activity's ad frame (kind 10). The activity keeps ownership
 * of the ad through currentNativeAd.
 */
@Override
public void onNativeAdLoaded(NativeAd nativeAd) {
switch (kind) {
default:{ BaseActivity oc = (BaseActivity) target;
                // An ad that arrives after the activity is gone, or during a configuration change,
                // is destroyed at once instead of being attached to a window that is going away.
                if (oc.isDestroyed() || oc.isFinishing() || oc.isChangingConfigurations()) {
                    nativeAd.destroy(); return;
                }
                // The previous ad is destroyed before it is replaced, so the activity holds at
                // most one live native ad.
                if (oc.currentNativeAd != null) oc.currentNativeAd.destroy();
                oc.currentNativeAd = nativeAd;
                RelativeLayout adFrame = oc.findViewById(R.id.relative_ad);
                TextView placeholder = oc.findViewById(R.id.placeholder);
                // Inflated with a null parent so the view can be added to the ad frame by hand
                // below.
                NativeAdView adView = (NativeAdView) oc.getLayoutInflater().inflate(R.layout.ad_design_native, null);
                // The frame is shown and the placeholder hidden before the assets are bound, so
                // the swap happens even if binding later fails.
                adFrame.setVisibility(View.VISIBLE); placeholder.setVisibility(View.GONE);
                // The outer try logs failures while registering asset views or attaching the ad,
                // and the inflated view is still added to the frame afterwards.
                try {
                    adView.setIconView(adView.findViewById(R.id.ad_icon));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    // The inner try keeps a failure in filling one asset from skipping setNativeAd
                    // below.
                    try {
                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        // A missing body or call-to-action becomes INVISIBLE and keeps its space
                        // in the layout. A missing icon becomes GONE and collapses.
                        if (nativeAd.getBody() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
                        else { adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                        if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                        else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                        if (nativeAd.getIcon() == null) adView.getIconView().setVisibility(View.GONE);
                        else {
                            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                            adView.getIconView().setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    // setNativeAd comes after every asset view is registered and filled, so the ad
                    // is tied to complete views.
                    adView.setNativeAd(nativeAd);
                } catch (Exception e) { e.printStackTrace(); }
                // Clearing the frame first leaves exactly one ad view in it after each load.
                adFrame.removeAllViews(); adFrame.addView(adView); }
}
}

/**
 * Each overload fixes the kind, from 9 to 25, that the switches above use for its target type.
 * Adding a target type means adding both a new constructor and a matching branch in the methods it
 * serves.
 */
public CallbackDispatcher(TextRepeaterActivityMouse.ShareClickListener target) { this.kind = 9; this.target = target; }
public CallbackDispatcher(BaseActivity target) { this.kind = 10; this.target = target; }
public CallbackDispatcher(ApplyThemeSheet target) { this.kind = 11; this.target = target; }
public CallbackDispatcher(TextDecorationClickListener target) { this.kind = 12; this.target = target; }
public CallbackDispatcher(TextRepeaterClickListener target) { this.kind = 13; this.target = target; }
public CallbackDispatcher(EmotionClickListener target) { this.kind = 14; this.target = target; }
public CallbackDispatcher(FontOrderClickListener target) { this.kind = 15; this.target = target; }
public CallbackDispatcher(SymbolPackClickListener target) { this.kind = 16; this.target = target; }
public CallbackDispatcher(FontOrderActivity target) { this.kind = 17; this.target = target; }
public CallbackDispatcher(KeyboardMainActivityLlama.ThemeTabListener target) { this.kind = 18; this.target = target; }
public CallbackDispatcher(KeyboardMainActivityLlama.FancyTextTabListener target) { this.kind = 19; this.target = target; }
public CallbackDispatcher(KeyboardMainActivityLlama.SetupTabListener target) { this.kind = 20; this.target = target; }
public CallbackDispatcher(KeyboardMainActivityLlama.StatusSaverTabListener target) { this.kind = 21; this.target = target; }
public CallbackDispatcher(KeyboardTestActivityChinchillas target) { this.kind = 22; this.target = target; }
public CallbackDispatcher(WhatsAppStatusFragment target) { this.kind = 23; this.target = target; }
public CallbackDispatcher(SavedStatusFragment target) { this.kind = 24; this.target = target; }
public CallbackDispatcher(VPMainPlayerActivity target) { this.kind = 25; this.target = target; }
}
