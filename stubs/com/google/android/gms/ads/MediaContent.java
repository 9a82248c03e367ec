// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MediaContent), which no registry
// serves. No ad is ever served, so no instance exists.
package com.google.android.gms.ads;

public interface MediaContent {
}
