/*
 * ResponseData subclass that adds the "data" object as PurchaseEgiftPostProcessorData; status and
 * msg come from the parent class.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

public class PurchaseEgiftPostProcessorResponseData extends ResponseData {

    @SerializedName("data")
    private PurchaseEgiftPostProcessorData mPurchaseEgiftData;

    public PurchaseEgiftPostProcessorData getPurchaseEgiftPostProcesorData() {
        return mPurchaseEgiftData;
    }
}
