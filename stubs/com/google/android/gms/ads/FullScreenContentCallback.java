// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback), which no
// registry serves. Nothing is ever shown by the stand-in, so it never calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
