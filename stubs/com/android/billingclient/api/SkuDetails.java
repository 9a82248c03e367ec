// Stand-in for Google Play Billing (com.android.billingclient.api.SkuDetails), a plan offered for
// sale, which no registry serves. Read from a JSON form of its own ({"productId", "type",
// "price"}). The stand-in offers none unless a test asks it to (BillingTestHook).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }
}
