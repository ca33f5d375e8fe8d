/*
 * ResponseData subclass whose "data" key is parsed as PurchaseEgiftData alongside the inherited
 * status and msg.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

public class PurchaseEgiftResponseData extends ResponseData{

    @SerializedName("data")
    private PurchaseEgiftData mPurchaseEgiftData;

    public PurchaseEgiftData getPurchaseEgiftData() {
        return mPurchaseEgiftData;
    }
}
