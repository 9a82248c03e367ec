// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest), which no registry serves.
// A request carries nothing: every load made with it ends without fill.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code of the LoadAdError that ends every load of the stand-in: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
