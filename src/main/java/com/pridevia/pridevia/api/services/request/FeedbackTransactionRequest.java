/*
 * Holds one transaction's feedback as immutable fields that Gson turns into a JSON body. Each key
 * sent is fixed by its SerializedName value rather than by the Java field name.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class FeedbackTransactionRequest {

    @SerializedName("device_id")
    private final String mDeviceId;

    @SerializedName("invoice_id")
    private final long mInvoiceId;

    @SerializedName("merchant_id")
    private final long mMerchantId;

    @SerializedName("user_id")
    private final long mUserId;

    @SerializedName("timestamp")
    private final long mTimestamp;

    /**
     * Gson writes this int as a plain JSON number under star_rating; nothing here limits its
     * range, so any value the caller passes is sent unchanged.
     */
    @SerializedName("star_rating")
    private final int mStartRate;

    @SerializedName("feedback_message")
    private final String mFeedbackMessage;

    public FeedbackTransactionRequest(String deviceId,
                                      long invoiceId,
                                      long merchantId,
                                      long userId,
                                      long timestamp,
                                      int startRate,
                                      String feedbackMessage) {

        mDeviceId = deviceId;
        mInvoiceId = invoiceId;
        mMerchantId = merchantId;
        mUserId = userId;
        mTimestamp = timestamp;
        mStartRate = startRate;
        mFeedbackMessage = feedbackMessage;
    }
}
