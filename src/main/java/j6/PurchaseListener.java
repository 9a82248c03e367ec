/*
 * Connects the paywall to Play Billing and fills in its plan prices. onBillingSetupFinished builds
 * a subscription query for the screen's month and year product ids and sends it through the
 * screen's billingClient. onSkuDetailsResponse stores each returned entry in skuDetailsMap, writes
 * its price into the matching text and sets plansLoaded. It shares that map, both texts,
 * progressBar and plansLoaded with PremiumActivityBison, and the query can start only after setup
 * has succeeded.
 */
package j6;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;

import java.util.ArrayList;
import java.util.List;

/**
 * The paywall's connection to Play Billing. Once the billing service is set up it asks for the
 * monthly and yearly subscriptions (the product ids the screen read from preferences); their
 * details go into the screen's plan map and price texts, and the plans count as loaded. The
 * progress bar goes away once the store has answered, whatever the answer.
 */
public class PurchaseListener implements BillingClientStateListener, SkuDetailsResponseListener {
    public final PremiumActivityBison activity;

    public PurchaseListener(PremiumActivityBison activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // No plan can load; Continue keeps saying the plans are loading.
            activity.runOnUiThread(() -> activity.progressBar.setVisibility(View.GONE));
            return;
        }
        // Prices are matched by id below, not by position, so the order the store returns them in
        // does not matter.
        List<String> skus = new ArrayList<>();
        skus.add(activity.monthSkuId);
        skus.add(activity.yearSkuId);
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        // Passing this routes the store's answer to onSkuDetailsResponse.
        activity.billingClient.querySkuDetailsAsync(params, this);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // purchaseSubscription reconnects when it finds the client not ready.
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // The body touches views, so it runs on the UI thread.
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
                return;
            }
            for (SkuDetails skuDetails : skuDetailsList) {
                // Keyed by product id. An id the store does not return gets no map entry, and its
                // price text keeps what it showed before.
                activity.skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                // An id that matches neither is still stored in the map but sets no text; if both
                // ids were equal, only the monthly text would change.
                if (skuDetails.getSku().equals(activity.monthSkuId)) {
                    activity.monthlyPriceText.setText(skuDetails.getPrice());
                } else if (skuDetails.getSku().equals(activity.yearSkuId)) {
                    activity.yearlyPriceText.setText(skuDetails.getPrice());
                }
            }
            // Set after any OK reply with a list, even one holding a single plan or none, so a
            // later lookup in skuDetailsMap can still miss.
            activity.plansLoaded = true;
        });
    }
}
