/*
 * Immutable Gson body for merchant feedback from a user: merchantId, userId, a string timestamp,
 * the isPositive value, a selected preset message and free text.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {
    @SerializedName("merchantId")
    private final long mMerchantId;

    @SerializedName("userId")
    private final long mUserId;

    @SerializedName("timestamp")
    private final String mTimestamp;

    /**
     * isPositive is a long, not a boolean, so it is written as a JSON number rather than true or
     * false.
     */
    @SerializedName("isPositive")
    private final long mIsPositive;

    @SerializedName("selectedMessage")
    private final String mSelectedMessage;

    @SerializedName("feedbackMessage")
    private final String mFeedbackMessage;

    public FeedbackRequest(long merchantId, long userId, String timestamp, long isPositive, String selectedMessage, String feedbackMessage) {
        mMerchantId = merchantId;
        mUserId = userId;
        mTimestamp = timestamp;
        mIsPositive = isPositive;
        mSelectedMessage = selectedMessage;
        mFeedbackMessage = feedbackMessage;
    }
}
