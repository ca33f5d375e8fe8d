/*
 * Pairs a payment intent id with a product configuration id in a two-key Gson body, both sent as
 * strings exactly as passed in.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class PurchaseEgiftPostProcessorRequest {

    @SerializedName("paymentIntentID")
    private final String mPaymentIntentID;

    @SerializedName("productConfigurationId")
    private final String mProductConfigurationId;

    public PurchaseEgiftPostProcessorRequest(String paymentIntentID, String productConfigurationId) {
        mPaymentIntentID = paymentIntentID;
        mProductConfigurationId = productConfigurationId;
    }
}
