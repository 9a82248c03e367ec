// Part of the stand-in for Google Play Billing (com.android.billingclient.api), which no registry
// serves. TESTS ONLY: no app code may call it. By default the stand-in answers "unpaid" (billing
// unavailable); through this hook a test makes it offer given plans and deliver a purchase (or the
// user's cancel) to the PurchasesUpdatedListener of the last BillingClient built. Call reset()
// between tests.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingTestHook {
    /** The plans on offer by product id; while empty, billing is unavailable. */
    static final Map<String, SkuDetails> plans = new LinkedHashMap<>();
    static final List<String> acknowledgedTokens = new ArrayList<>();
    static BillingClient lastClient;
    static String launchedSku;

    private BillingTestHook() {
    }

    /** Tests only: offer a plan (type BillingClient.SkuType.SUBS or INAPP) at a shown price. */
    public static void offerPlan(String productId, String type, String price) {
        try {
            plans.put(productId, new SkuDetails(new JSONObject()
                    .put("productId", productId).put("type", type).put("price", price).toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Tests only: the store sells productId. Its purchase (state PURCHASED, not acknowledged,
     * token "test-token-" + productId) reaches the last client's PurchasesUpdatedListener with
     * code OK, later on the main looper.
     */
    public static void deliverPurchase(String productId) {
        final PurchasesUpdatedListener listener = listener();
        final Purchase purchase;
        try {
            purchase = new Purchase(new JSONObject().put("productId", productId)
                    .put("purchaseToken", "test-token-" + productId)
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .put("acknowledged", false).toString(), "");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        final List<Purchase> purchases = new ArrayList<>(Collections.singletonList(purchase));
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchases));
    }

    /**
     * Tests only: the user closes the store's purchase sheet without buying: code USER_CANCELED and
     * no purchases reach the last client's PurchasesUpdatedListener, later on the main looper.
     */
    public static void cancelPurchase() {
        final PurchasesUpdatedListener listener = listener();
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null));
    }

    private static PurchasesUpdatedListener listener() {
        final PurchasesUpdatedListener listener = lastClient == null ? null : lastClient.purchasesUpdatedListener;
        if (listener == null) {
            throw new IllegalStateException("no BillingClient with a PurchasesUpdatedListener was built");
        }
        return listener;
    }

    /** Tests only: the product id of the last purchase flow launched, or null. */
    public static String launchedSku() {
        return launchedSku;
    }

    /** Tests only: the purchase tokens acknowledged so far. */
    public static List<String> acknowledgedTokens() {
        return new ArrayList<>(acknowledgedTokens);
    }

    /** Tests only: back to "unpaid": no plans, no client, nothing launched or acknowledged. */
    public static void reset() {
        plans.clear();
        acknowledgedTokens.clear();
        lastClient = null;
        launchedSku = null;
    }
}
