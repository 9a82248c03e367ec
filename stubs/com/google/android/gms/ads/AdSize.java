// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdSize), which no registry serves.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, 50dp high (the stand-in serves no ad of any size). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Always 50 high; the library derives height from the screen.
        return new AdSize(width, 50);
    }
}
