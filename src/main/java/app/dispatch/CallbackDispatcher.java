package app.dispatch;

import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.keyboard.ui.ApplyThemeSheet;
import app.keyboard.ui.EmotionClickListener;
import app.keyboard.ui.FontOrderClickListener;
import app.keyboard.ui.KeyboardEnableClickListener;
import app.keyboard.ui.TextDecorationClickListener;
import app.keyboard.ui.TextRepeaterClickListener;
import app.keyboard.ui2.FontListAdapter;
import app.status2.SavedStatusFragment;
import app.status2.WhatsAppStatusFragment;
import audio.AudioOutput;
import audio.AudioPipeline;
import audio.SpeedAdjuster;
import callbacks.AdResultListener;
import base.BaseActivity;
import billing.LoadResult;
import billing.PurchasesListener;
import codec.CodecInfo;
import codec.CodecUtil;
import drm.DrmEventHub;
import events.EventCallback;
import events.EventFlags;
import events.ListenerHub;
import media.MediaLoader;
import picker.OptionPanel;
import premium.PurchaseHandler;
import session.SessionManager;
import stream.StreamReader;
import app.ads.AdUtils;
import util.NetworkStateUtil;
import video.FrameReleaseTimer;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextRepeaterActivityMouse$e;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.FontOrderActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama$a;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama$b;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama$c;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama$d;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardTestActivityChinchillas;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.videoplayer.VPMainPlayerActivity;

import java.util.List;
import java.util.regex.Pattern;

public final class CallbackDispatcher implements ListenerHub.SelectionListener, ListenerHub.DataListener, EventCallback, AudioPipeline.DurationMapper, CodecUtil.ScoreProvider, StreamReader.Listener, SessionManager.Listener, FrameReleaseTimer.DisplayHelper.Listener, PurchasesListener, AdResultListener, NativeAd.OnNativeAdLoadedListener, FontListAdapter.FontListListener, SwipeRefreshLayout.h_2, OptionPanel.Listener {

// Selects which target type this instance was created for.
public final int kind;

public final Object target;

@Override
public void accept(Object receiver) {
Exception error = (Exception) target;
((DrmEventHub.Dispatcher) receiver).onError(error);
}

@Override
public void deliverResult(Object receiver, EventFlags result) {
switch (kind) {
default:{ViewState.ViewOwner vc = (ViewState.ViewOwner) receiver; ViewState.ViewOwner target2 = vc;
                target2.onStateChanged((ViewState) target, new ViewState.Changes(result)); }
}
}

@Override
public void notifyReady(Object receiver) {
((ViewState.ViewOwner) receiver).onMenuStateChanged((MenuState) target);
}

@Override
public int tryMatch(Object canvas) {
switch (kind) {
default:{ TrackFormat s = (TrackFormat) target; CodecInfo ch = (CodecInfo) canvas;
                Pattern p = CodecUtil.CODEC_PATTERN;
                final int v;
                try {
                    v = ch.isCompatible(s) ? 1 : 0;
                } catch (CodecUtil.QueryException e) {
                    return -1;
                }
                return v; }
}
}

@Override
public void onAdResult(int indexStart, int indexEnd) {
switch (kind) {
case 9:{ TextRepeaterActivityMouse$e owner0 = (TextRepeaterActivityMouse$e) target; owner0.outer.runOnUiThread(new androidx.appcompat.widget.f1_2(owner0)); return; }
case 11:{ ApplyThemeSheet owner = (ApplyThemeSheet) target; int code = ApplyThemeSheet.requestCode; if (owner.getActivity() != null && !owner.getActivity().isFinishing()) owner.getActivity().runOnUiThread(new androidx.appcompat.widget.f1_2(owner)); return; }
case 12:{ TextDecorationClickListener owner2 = (TextDecorationClickListener) target; if (owner2.fragment.getActivity() != null && !owner2.fragment.getActivity().isFinishing()) owner2.fragment.getActivity().runOnUiThread(new androidx.appcompat.widget.f1_2(owner2)); return; }
case 13:{ TextRepeaterClickListener owner3 = (TextRepeaterClickListener) target; if (owner3.fragment.getActivity() != null && !owner3.fragment.getActivity().isFinishing()) owner3.fragment.getActivity().runOnUiThread(new androidx.appcompat.widget.f1_2(owner3)); return; }
case 14:{ EmotionClickListener owner4 = (EmotionClickListener) target; if (owner4.fragment.getActivity() != null && !owner4.fragment.getActivity().isFinishing()) owner4.fragment.getActivity().runOnUiThread(new androidx.appcompat.widget.f1_2(owner4)); return; }
case 15:{ FontOrderClickListener owner5 = (FontOrderClickListener) target; if (owner5.fragment.getActivity() != null && !owner5.fragment.getActivity().isFinishing()) owner5.fragment.getActivity().runOnUiThread(new androidx.appcompat.widget.f1_2(owner5)); return; }
case 16:{ KeyboardEnableClickListener owner6 = (KeyboardEnableClickListener) target; if (owner6.host.getActivity() != null && !owner6.host.getActivity().isFinishing()) owner6.host.getActivity().runOnUiThread(new androidx.appcompat.widget.f1_2(owner6)); return; }
case 18:{ KeyboardMainActivityLlama$a owner7 = (KeyboardMainActivityLlama$a) target; owner7.outer.runOnUiThread(new androidx.appcompat.widget.f1_2(owner7)); return; }
case 19:{ KeyboardMainActivityLlama$b owner8 = (KeyboardMainActivityLlama$b) target; owner8.outer.runOnUiThread(new androidx.appcompat.widget.f1_2(owner8)); return; }
case 20:{ KeyboardMainActivityLlama$c owner9 = (KeyboardMainActivityLlama$c) target; owner9.outer.runOnUiThread(new androidx.appcompat.widget.f1_2(owner9)); return; }
case 21:{ KeyboardMainActivityLlama$d owner10 = (KeyboardMainActivityLlama$d) target; owner10.outer.runOnUiThread(new androidx.appcompat.widget.f1_2(owner10)); return; }
case 22:{ KeyboardTestActivityChinchillas owner11 = (KeyboardTestActivityChinchillas) target; int code = KeyboardTestActivityChinchillas.requestCode; owner11.runOnUiThread(new androidx.appcompat.widget.f1_2(owner11)); return; }
default:{ VPMainPlayerActivity owner12 = (VPMainPlayerActivity) target; int code = VPMainPlayerActivity.requestCode; owner12.runOnUiThread(new androidx.appcompat.widget.f1_2(owner12)); return; }
}
}

@Override
public void updateRefreshRate(Display display) {
FrameReleaseTimer timer = (FrameReleaseTimer) target;
long offsetNs;
if (display != null) {
    // the release offset is 80% of the display's refresh period
    offsetNs = (timer.refreshPeriodNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
} else {
    Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
    // -9223372036854775807L marks both values as unset
    offsetNs = -9223372036854775807L;
    timer.refreshPeriodNs = -9223372036854775807L;
}
timer.releaseOffsetNs = offsetNs;
}

@Override
public void updateFontSelection(String name, boolean isEnabled, boolean isPremium) {
switch (kind) {
default:{ FontOrderActivity owner = (FontOrderActivity) target; int code = FontOrderActivity.requestCode;
                if (!AdUtils.isPremium() && isPremium) {
                    owner.startActivity(new Intent(owner, PremiumActivityBison.class));
                    return;
                }
                String key = "font_" + name;
                if (!isEnabled) owner.prefs.putBoolean(key, true);
                else owner.prefs.preferences.edit().remove(key).apply();
                // refresh the font list
                owner.fontAdapter.a.b(); }
}
}

@Override
public void onNativeAdLoaded(NativeAd nativeAd) {
switch (kind) {
default:{ BaseActivity ob = (BaseActivity) target; BaseActivity oc = ob;
                int code = BaseActivity.requestCode;
                if (oc.isDestroyed() || oc.isFinishing() || oc.isChangingConfigurations()) {
                    nativeAd.destroy(); return;
                }
                if (oc.currentNativeAd != null) oc.currentNativeAd.destroy();
                oc.currentNativeAd = nativeAd;
                RelativeLayout adFrame = (RelativeLayout) oc.findViewById(R.id.relative_ad);
                TextView ad_placeholder = (TextView) oc.findViewById(R.id.placeholder);
                NativeAdView adView = (NativeAdView) oc.getLayoutInflater().inflate(R.layout.ad_design_native, null);
                adFrame.setVisibility(View.VISIBLE); ad_placeholder.setVisibility(View.GONE);
                try {
                    adView.setIconView(adView.findViewById(R.id.ad_icon));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    try {
                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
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
                    adView.setNativeAd(nativeAd);
                } catch (Exception e) { e.printStackTrace(); }
                adFrame.removeAllViews(); adFrame.addView((View) adView); }
}
}

@Override
public void onPurchasesUpdated(LoadResult billingResult, List purchases) {
switch (kind) {
default:{ PurchaseHandler target4 = (PurchaseHandler) target; PurchaseHandler handler = target4;
        if (billingResult.responseCode == 0 && purchases.size() > 0) {
            for (Purchase purchase : (List<Purchase>) purchases) if (purchase.a() == 1 && purchase.c()) handler.callback.middle.outer.activity.premiumUser = true;
            if (handler.callback.middle.outer.activity.premiumUser) { AdUtils.setPremium(true); NetworkStateUtil.showToast("You are a Premium User!", handler.callback.middle.outer.activity); handler.callback.middle.outer.activity.refreshPremiumViews(); }
        } }
}
}

@Override
public long mapDuration(long lastFeedTimeUs) {
return ((SpeedAdjuster) target).scaleDuration(lastFeedTimeUs);
}

    public CallbackDispatcher(MenuState target) { this.kind = 0; this.target = target; }
public CallbackDispatcher(ViewState target) { this.kind = 1; this.target = target; }
public CallbackDispatcher(SpeedAdjuster target) { this.kind = 3; this.target = target; }
public CallbackDispatcher(TrackFormat target) { this.kind = 4; this.target = target; }
public CallbackDispatcher(AudioOutput target) { this.kind = 5; this.target = target; }
public CallbackDispatcher(MediaLoader target) { this.kind = 6; this.target = target; }
public CallbackDispatcher(FrameReleaseTimer target) { this.kind = 7; this.target = target; }
public CallbackDispatcher(PurchaseHandler target) { this.kind = 8; this.target = target; }
public CallbackDispatcher(TextRepeaterActivityMouse$e target) { this.kind = 9; this.target = target; }
public CallbackDispatcher(BaseActivity target) { this.kind = 10; this.target = target; }
public CallbackDispatcher(ApplyThemeSheet target) { this.kind = 11; this.target = target; }
public CallbackDispatcher(TextDecorationClickListener target) { this.kind = 12; this.target = target; }
public CallbackDispatcher(TextRepeaterClickListener target) { this.kind = 13; this.target = target; }
public CallbackDispatcher(EmotionClickListener target) { this.kind = 14; this.target = target; }
public CallbackDispatcher(FontOrderClickListener target) { this.kind = 15; this.target = target; }
public CallbackDispatcher(KeyboardEnableClickListener target) { this.kind = 16; this.target = target; }
public CallbackDispatcher(FontOrderActivity target) { this.kind = 17; this.target = target; }
public CallbackDispatcher(KeyboardMainActivityLlama$a target) { this.kind = 18; this.target = target; }
public CallbackDispatcher(KeyboardMainActivityLlama$b target) { this.kind = 19; this.target = target; }
public CallbackDispatcher(KeyboardMainActivityLlama$c target) { this.kind = 20; this.target = target; }
public CallbackDispatcher(KeyboardMainActivityLlama$d target) { this.kind = 21; this.target = target; }
public CallbackDispatcher(KeyboardTestActivityChinchillas target) { this.kind = 22; this.target = target; }
public CallbackDispatcher(WhatsAppStatusFragment target) { this.kind = 23; this.target = target; }
public CallbackDispatcher(SavedStatusFragment target) { this.kind = 24; this.target = target; }
public CallbackDispatcher(VPMainPlayerActivity target) { this.kind = 25; this.target = target; }
public CallbackDispatcher(OptionPanel target) { this.kind = 26; this.target = target; }
}
