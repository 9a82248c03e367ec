/*
 * Runs as a posted task, so by the time it executes the sheet may be detached; it checks that
 * first. It then picks one of three paths: hide the ad area, load the native ad only, or load a
 * banner that can fall back to the native ad. The banner it creates is kept in sheet.bannerAd, so
 * the sheet holds the reference after run returns.
 */
package tasks;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdUtils;
import app.keyboard.ui.AdLoadListener;
import app.keyboard.ui.ApplyThemeSheet;

import eldavo.effects.hdcamera.photoeffects.pro.R;

/**
 * Loads the bottom ad of an ApplyThemeSheet once its view is laid out: the banner first (its
 * AdLoadListener falls back to the native ad on failure), the native ad alone when there is no
 * banner id. A premium user sees no ad, so the area is hidden.
 */
public class ThemeSheetAdLoadRunnable implements Runnable {
    public final ApplyThemeSheet sheet;
    public final View root;
    public final String bannerId;
    public final String nativeId;

    public ThemeSheetAdLoadRunnable(ApplyThemeSheet sheet, View root, String bannerId, String nativeId) {
        this.sheet = sheet;
        this.root = root;
        this.bannerId = bannerId;
        this.nativeId = nativeId;
    }

    @Override
    public void run() {
        // Returns early when the sheet has no activity or the activity is closing, because
        // requireContext below throws on a detached fragment.
        if (sheet.getActivity() == null || sheet.getActivity().isFinishing()) return;
        if (AdUtils.isPremium()) {
            // The area is looked up in root, the sheet's view passed in, and hidden only if the
            // layout has it.
            View bottomad = root.findViewById(R.id.bottomad);
            if (bottomad != null) bottomad.setVisibility(View.GONE);
            return;
        }
        if (bannerId.isEmpty()) {
            // loadAds hides the area when the native id is empty too.
            sheet.loadAds(nativeId, root);
            return;
        }
        // The banner is built with the sheet's context and stored on the sheet before it loads.
        sheet.bannerAd = new AdView(sheet.requireContext());
        sheet.bannerAd.setAdSize(AdSize.BANNER);
        sheet.bannerAd.setAdUnitId(bannerId);
        // Passes nativeId and root so that, on a failed banner, the listener can load the native
        // ad into the same view.
        sheet.bannerAd.setAdListener(new AdLoadListener(sheet, true, sheet.requireContext().getPackageName(), nativeId, root));
        sheet.bannerAd.loadAd(new AdRequest.Builder().build());
    }
}
