// Stand-in for Google Play Billing (com.android.billingclient.api.PurchasesUpdatedListener), which
// no registry serves. The stand-in calls it only when a test delivers a purchase (BillingTestHook).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
