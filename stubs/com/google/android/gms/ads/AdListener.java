// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener), which no registry serves.
// Callers extend it and override what they need; the stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
