/*
 * Builds the body for buying credit with a chosen payment card and offer, plus an auto-reload
 * enrollment flag.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class PurchaseCreditRequest {
    /**
     * The ids are boxed Integers, so under Gson's default settings a null id is left out of the
     * JSON instead of being sent as zero.
     */
    @SerializedName("payment_card_id")
    private final Integer mPaymentCardId;

    @SerializedName("offer_id")
    private final Integer mOfferId;

    @SerializedName("enroll_in_auto_reload")
    private final boolean mEnrollInautoReload;

    // autoReload is accepted but not used
    public PurchaseCreditRequest(Integer paymentCardId,
                                 Integer offerId,
                                 Integer autoReload,
                                 boolean enrollInautoReload) {
        mPaymentCardId = paymentCardId;
        mOfferId = offerId;
        mEnrollInautoReload = enrollInautoReload;
    }
}
