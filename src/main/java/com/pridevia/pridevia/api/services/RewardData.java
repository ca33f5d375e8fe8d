/*
 * Gson model for a reward offered by a merchant: ids, short and full descriptions, image, cost,
 * priority, claim state and supply counters. Gson fills it from JSON, while the constructor lets
 * code build a partial reward by hand. setAlreadyClaimed is the only setter, so claim state can be
 * changed after loading while every other field stays as read or constructed.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

public class RewardData {

    @SerializedName("rewardId")
    private long mRewardId;

    @SerializedName("merchantId")
    private long mMerchantId;

    @SerializedName("descriptionShort")
    private String mDescriptionShort;

    @SerializedName("descriptionFull")
    private String mDescriptionFull;

    @SerializedName("priorityRating")
    private long mPriorityRating;

    @SerializedName("rewardImage")
    private String mRewardImage;

    @SerializedName("rewardCost")
    private long mRewardCost;

    @SerializedName("alreadyClaimed")
    private boolean mAlreadyClaimed;

    @SerializedName("claimedRewardId")
    private long mClaimedRewardId;

    /**
     * These boxed Float and Integer fields stay null when the server omits them, unlike the long
     * fields, which default to 0, so callers must check for null before unboxing.
     */
    @SerializedName("spendingToReleaseInSystem")
    private Float mSpendingToReleaseInSystem;

    @SerializedName("systemSpendingTracker")
    private Float mSystemSpendingTracker;

    @SerializedName("totalReleasedBySpending")
    private Integer mTotalReleasedBySpending;

    @SerializedName("rewardSupplyType")
    private String mRewardSupplyType;

    @SerializedName("numAvailableInSystem")
    private Integer mNumAvailableInSystem;



    /**
     * Sets only these five fields. rewardId and claimedRewardId stay 0, alreadyClaimed stays
     * false, the full description stays null and the boxed supply fields stay null.
     */
    public RewardData(String descriptionShort, long rewardCost, long merchantId,long priorityRating,String rewardImage) {
        this.mDescriptionShort = descriptionShort;
        this.mRewardCost = rewardCost;
        this.mMerchantId = merchantId;
        this.mPriorityRating = priorityRating;
        this.mRewardImage = rewardImage;
    }

    public boolean isAlreadyClaimed() {
        return mAlreadyClaimed;
    }

    public String getDescriptionFull() {
        return mDescriptionFull;
    }

    public String getDescriptionShort() {
        return mDescriptionShort;
    }

    public long getMerchantId() {
        return mMerchantId;
    }

    public long getPriorityRating() {
        return mPriorityRating;
    }

    public long getRewardCost() {
        return mRewardCost;
    }

    public long getClaimedRewardId() {
        return mClaimedRewardId;
    }

    public long getRewardId() {
        return mRewardId;
    }

    public String getRewardImage() {
        return mRewardImage;
    }

    /**
     * Changes only the local flag that isAlreadyClaimed reports.
     */
    public void setAlreadyClaimed(boolean mAlreadyClaimed) {
        this.mAlreadyClaimed = mAlreadyClaimed;
    }

    public Float getSpendingToReleaseInSystem() {
        return mSpendingToReleaseInSystem;
    }

    public Float getSystemSpendingTracker() {
        return mSystemSpendingTracker;
    }

    public Integer getTotalReleasedBySpending() {
        return mTotalReleasedBySpending;
    }

    public String getRewardSupplyType() {
        return mRewardSupplyType;
    }

    public Integer getNumAvailableInSystem() {
        return mNumAvailableInSystem;
    }
}
