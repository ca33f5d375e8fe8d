/*
 * Immutable Gson body that adds a fixed tip to a transaction; @SerializedName gives the camelCase
 * keys tipAmount, transactionId, merchantId, userIdToCharge and isCatering.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class AddTipAmountRequest {
    /**
     * The tip is a float amount, while AddTipPercentRequest sends a percentage under tipPercent.
     */
    @SerializedName("tipAmount")
    private final float mTipAmount;

    @SerializedName("transactionId")
    private final int mTransactionId;

    @SerializedName("merchantId")
    private final int mMerchantId;

    @SerializedName("userIdToCharge")
    private final int mUserIdToCharge;

    @SerializedName("isCatering")
    private final boolean mIsCatering;


    /**
     * @param transactionId id de la transaccion (orden)
     * @param merchantId    id del merchant
     */
    public AddTipAmountRequest(float tipAmount, int transactionId, int merchantId, int userIdToCharge, boolean isCatering) {
        mTipAmount = tipAmount;
        mTransactionId = transactionId;
        mMerchantId = merchantId;
        mUserIdToCharge = userIdToCharge;
        mIsCatering = isCatering;
    }
}
