// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds), which no registry serves.
// Initialising does nothing: no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
