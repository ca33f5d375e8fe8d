/*
 * Describes a single push notification for tracking: the raw push JSON kept as a string, the text
 * shown to the user, and the merchant, reward, deal and invoice ids it refers to.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class PushNotificationInfo {

    /**
     * Because this is a String, Gson writes the raw payload as an escaped JSON string, not as a
     * nested object.
     */
    @SerializedName("raw_push_json")
    public final String mRawPushJson;

    @SerializedName("text_user_sees")
    public final String mTextUserSees;

    @SerializedName("merchant_id")
    public final long mMerchantId;

    @SerializedName("reward_id")
    public final long mRewardId;

    @SerializedName("deal_id")
    public final long mDealId;

    @SerializedName("invoice_id")
    public final long mInvoiceId;

    public PushNotificationInfo(final String rawPushJson,
                                final String textUserSees,
                                final long merchantId,
                                final long rewardId,
                                final long dealId,
                                final long invoiceId) {
        mRawPushJson = rawPushJson;
        mTextUserSees = textUserSees;
        mMerchantId = merchantId;
        mRewardId = rewardId;
        mDealId = dealId;
        mInvoiceId = invoiceId;
    }
}
