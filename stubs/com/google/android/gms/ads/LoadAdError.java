// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError), which no registry serves.
// The stand-in answers every load with one: code AdRequest.ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
