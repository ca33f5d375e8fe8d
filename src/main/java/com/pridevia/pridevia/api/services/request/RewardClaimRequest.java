/*
 * Claims a reward at a merchant with the merchant and reward ids, a timestamp string formatted by
 * the caller and a quantity, all serialized by Gson.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class RewardClaimRequest {

    @SerializedName("merchantId")
    private final long mMerchantId;

    @SerializedName("rewardId")
    private final long mRewardId;

    @SerializedName("timestamp")
    private final String mTimestamp;

    /**
     * Set straight from the caller with no check, so zero or negative quantities are sent as
     * given.
     */
    @SerializedName("qty")
    private final int qty;

    public RewardClaimRequest(long merchantId,
                              long rewardId,
                              String timestamp,
                              int qty) {

        mMerchantId = merchantId;
        mRewardId = rewardId;
        mTimestamp = timestamp;
        this.qty = qty;
    }
}
