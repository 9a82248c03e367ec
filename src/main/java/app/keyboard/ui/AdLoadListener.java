/*
 * Shows or retries a banner ad for the theme sheet. When an ad loads, it hides the placeholder
 * text and puts the fragment's banner view inside the container's ad layout. When a load fails, it
 * can ask the fragment to load again with the same ad unit and container. Both callbacks stop
 * early once the host activity is gone or finishing.
 */
package app.keyboard.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import eldavo.effects.hdcamera.photoeffects.pro.R;

public class AdLoadListener extends AdListener {
    public final boolean loadOnFail;
    public final String adUnitId;
    public final View adContainer;

    public final ApplyThemeSheet fragment;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        // Ad callbacks can arrive after the sheet is detached or while its activity closes, and
        // the view work below is skipped then.
        if (fragment.getActivity() == null)
            return;

        if (fragment.getActivity().isFinishing())
            return;

        if (loadOnFail) {
            // A retry happens only for listeners built with loadOnFail, and it reuses the same
            // unit id and container.
            fragment.loadAds(adUnitId, adContainer);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        if (fragment.getActivity() == null)
            return;

        if (fragment.getActivity().isFinishing())
            return;

        RelativeLayout relativeLayout = adContainer.findViewById(R.id.relative_ad);
        TextView placeholder = adContainer.findViewById(R.id.placeholder);

        placeholder.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);

        // Clearing first leaves bannerAd as the only child and detaches it if it was already added
        // here, since addView throws for a view that still has a parent.
        relativeLayout.removeAllViews();
        relativeLayout.addView(fragment.bannerAd);
    }

    public AdLoadListener(ApplyThemeSheet fragment, boolean loadOnFail, String pkgName, String adUnitId, View adContainer) {
        this.fragment = fragment;
        this.loadOnFail = loadOnFail;
        this.adUnitId = adUnitId;
        this.adContainer = adContainer;
    }
}
