/*
 * Identifies a retried e-gift purchase by product configuration, merchant, amount and invoice,
 * serialized by Gson.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class PurchaseEgiftRetryRequest {

    @SerializedName("productConfigurationId")
    private final String mProductConfigurationId;

    @SerializedName("merchantId")
    private final Integer mMerchantId;

    @SerializedName("amount")
    private Double mAmount;

    /**
     * Gson emits each key exactly as annotated, here invoiceID and merchantId, so renaming the
     * Java fields leaves the JSON unchanged.
     */
    @SerializedName("invoiceID")
    private Long   mInvoiceId;

    public PurchaseEgiftRetryRequest(String productConfigurationId,
                                     Integer merchantId,
                                     Double amount,
                                     Long invoiceID) {
        mProductConfigurationId = productConfigurationId;
        mMerchantId = merchantId;
        mAmount = amount;
        mInvoiceId = invoiceID;
    }
}
