/*
 * Updates one stored card's expiry month and year and whether it is the primary card, as a Gson
 * body keyed by the annotation names.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class UpdatePaymentCardExpiration {

    @SerializedName("card_id")
    private final long mCardId;

    /**
     * Month and year are strings, so their format, such as leading zeros, is whatever the caller
     * passes.
     */
    @SerializedName("expire_month")
    private final String mExpiryMonth;

    @SerializedName("expire_year")
    private final String mExpiryYear;

    @SerializedName("is_primary")
    private final boolean mIsPrimary;

    public UpdatePaymentCardExpiration(long cardId,
                                       String expireMonth,
                                       String expireYear,
                                       boolean isPrimary) {
        mCardId = cardId;
        mExpiryMonth = expireMonth;
        mExpiryYear = expireYear;
        mIsPrimary = isPrimary;
    }
}
