/*
 * Immutable Gson body that sets a tip as a percentage of a transaction, with the same
 * transactionId, merchantId, userIdToCharge and isCatering keys as AddTipAmountRequest; only the
 * tip field differs.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class AddTipPercentRequest {
    /**
     * The percentage is a float under key tipPercent, and the constructor stores it unchanged,
     * with no range check.
     */
    @SerializedName("tipPercent")
    private final float mTipPercent;

    @SerializedName("transactionId")
    private final int mTransactionId;

    @SerializedName("merchantId")
    private final int mMerchantId;

    @SerializedName("userIdToCharge")
    private final int mUserIdToCharge;

    @SerializedName("isCatering")
    private final boolean mIsCatering;


    /**
     *
     * @param transactionId id de la transaccion (orden)
     * @param merchantId id del merchant
     */
    public AddTipPercentRequest(float tipPercent, int transactionId, int merchantId, int userIdToCharge, boolean isCatering) {
        mTipPercent = tipPercent;
        mTransactionId = transactionId;
        mMerchantId = merchantId;
        mUserIdToCharge = userIdToCharge;
        mIsCatering = isCatering;
    }
}
