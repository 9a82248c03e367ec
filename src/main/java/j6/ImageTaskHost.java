/*
 * Turns Play Billing purchase results for the paywall into premium status. onPurchasesUpdated gets
 * the store's result and acknowledges, through the screen's billingClient, each purchase not yet
 * acknowledged. onAcknowledgePurchaseResponse then receives the store's answer. Both paths end in
 * onPremium, which moves to the UI thread before touching AdUtils and the screen.
 */
package j6;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.ads.AdUtils;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;

import java.util.List;

/**
 * Purchase results of the paywall's billing client. A completed purchase (state PURCHASED) is
 * acknowledged first; once the store confirms it, the user is premium and the member dialog
 * shows. A cancelled or failed purchase changes nothing.
 */
public class ImageTaskHost implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    public final PremiumActivityBison activity;

    public ImageTaskHost(PremiumActivityBison activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A non-OK code, such as a cancelled purchase, returns before the list is read; a null
        // list is skipped the same way even with OK.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending and other non-purchased states are skipped, so they grant nothing until a
            // later update reports them as purchased.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // An already acknowledged purchase skips the round trip and grants premium at once.
            if (purchase.isAcknowledged()) {
                onPremium();
            } else {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // Passing this sends the store's answer to onAcknowledgePurchaseResponse below, so
                // premium is granted only after the store confirms.
                activity.billingClient.acknowledgePurchase(params, this);
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // A failed acknowledgement grants nothing here.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            onPremium();
        }
    }

    /** The purchase is complete: premium from now on, and the member dialog restarts the app. */
    public void onPremium() {
        // Each PURCHASED entry in one update leads to its own call here. runOnUiThread runs the
        // block at once when already on the UI thread and posts it otherwise.
        activity.runOnUiThread(() -> {
            AdUtils.setPremium(true);
            activity.showMemberDialog();
        });
    }
}
