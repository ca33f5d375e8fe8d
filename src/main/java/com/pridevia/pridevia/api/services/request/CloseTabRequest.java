/*
 * Immutable Gson body carrying only the merchant id, under key merchantId.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class CloseTabRequest {
    @SerializedName("merchantId")
    private final long mMerchantId;

    public CloseTabRequest(long mMerchantId) {
        this.mMerchantId = mMerchantId;
    }
}
