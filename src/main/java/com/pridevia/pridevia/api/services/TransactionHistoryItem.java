/*
 * Holds one transaction record mapped from JSON: amounts split across payment sources, deal and
 * reward discounts, tip, rating, feedback, and the timing data behind a tipping window. Equality,
 * hashing and ordering all rest on the timestamp and total bill together, so items sort by time
 * with the bill breaking ties. The tipping methods chain: getSecondsUntilTippingExpires compares
 * an expiry built from the timestamp, GMT offset and tip duration against the device clock in
 * seconds, and isTippingAvailableNow tests that result.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class TransactionHistoryItem implements Comparable
{
    public TransactionHistoryItem()
    {
    }
    @SerializedName(value = "merchantId")
    private long mMerchantId;

    @SerializedName(value = "baseAmount")
    private float mBaseAmount;

    @SerializedName(value = "chargedToCc")
    private float mChargedToCc;

    @SerializedName(value = "chargedToMealplan")
    private float mChargedToMealPlan;

    @SerializedName(value = "dealClaimed")
    private String mDealClaimed;

    @SerializedName(value = "dealDiscount")
    private float mDealDiscount;

    @SerializedName(value = "freeCreditsApplied")
    private float mFreeCreditsApplied;

    @SerializedName(value = "chargedToBonusCash")
    private float mChargedToBonusCash;

    @SerializedName(value = "chargedToPrideviaCash")
    private float mChargedToPrideviaCash;

    @SerializedName(value = "invoiceId")
    private long mInvoiceId;

    @SerializedName(value = "moochesEarned")
    private int mMoochesEarned;

    @SerializedName(value = "rewardClaimed")
    private String mRewardClaimed;

    @SerializedName(value = "rewardDiscount")
    private float mRewardDiscount;

    @SerializedName(value = "timestamp")
    private long mTimestamp;

    @SerializedName(value = "tip")
    private float mTip;

    @SerializedName(value = "totalBill")
    private float mTotalBill;

    /**
     * Defaults to -1 when the JSON has no starRating, because the no-arg constructor runs this
     * initializer before Gson fills the fields it finds.
     */
    @SerializedName(value = "starRating")
    private int mStarRating = -1;

    @SerializedName(value = "userFeedbackMessage")
    private String mUserFeedbackMessage;

    @SerializedName(value = "chargedToSchoolAccount")
    private float mChargedToSchoolAccount;

    @SerializedName(value = "addTipDuration")
    private int mAddTipDuration;

    @SerializedName(value = "gmtOffsetInSeconds")
    private int mGmtOffsetInSeconds;

    @SerializedName(value = "userChoseNotToTip")
    private boolean mUserChoseNotToTip;

    public float getBaseAmount() { return mBaseAmount; }

    public float getChargedToCc() { return mChargedToCc; }

    public float getChargedToMealPlan() { return mChargedToMealPlan; }

    public String getDealClaimed() { return mDealClaimed; }

    public float getDealDiscount() { return mDealDiscount; }

    public float getFreeCreditsApplied() { return mFreeCreditsApplied; }

    public float getChargedToBonusCash() { return mChargedToBonusCash; }

    public float getChargedToPrideviaCash() { return mChargedToPrideviaCash; }

    public long getInvoiceId() { return mInvoiceId; }

    public long getMerchantId() { return mMerchantId; }

    public int getMoochesEarned() { return mMoochesEarned; }

    public String getRewardClaimed() { return mRewardClaimed; }

    public float getRewardDiscount() { return mRewardDiscount; }

    public long getTimestamp() { return mTimestamp; }

    public float getTip() { return mTip; }

    public float getTotalBill() { return mTotalBill; }

    public int getStarRating() { return mStarRating; }

    public void  setStarRating(int starRating){mStarRating = starRating;}

    public String getUserFeedbackMessage() { return mUserFeedbackMessage;}

    public float getChargedToSchoolAccount() { return mChargedToSchoolAccount;}

    public int getAddTipDuration() {return mAddTipDuration;}

    public int getGmtOffsetInSeconds() {return mGmtOffsetInSeconds;}

    @Override
    public int hashCode()
    {
        // Adds the bill to the timestamp and truncates to int, so items equal under equals share a
        // hash; for example, timestamp 100 and bill 12.5 give 112.
        return (int) (mTimestamp + mTotalBill);
    }


    @Override
    public boolean equals(Object other)
    {
        // A null argument fails instanceof too, so it compares unequal.
        if (!(other instanceof TransactionHistoryItem))
            return false;

        TransactionHistoryItem otherItem = (TransactionHistoryItem) other;
           // Compares the bills as exact floats and ignores every other field.
           return mTimestamp == otherItem.mTimestamp && mTotalBill == otherItem.mTotalBill;
    }


    @Override
    public int compareTo(Object other)
    {
        if (!(other instanceof TransactionHistoryItem))
            return -1;

        TransactionHistoryItem otherItem = (TransactionHistoryItem) other;
        // A non-item argument sorts as -1. The timestamp difference is cast to int, and the bill
        // difference below is truncated, so bills 10.7 and 10.2 at one timestamp compare as 0.
        int response = (int) (mTimestamp - otherItem.mTimestamp);

        // If the both have the same timestamp then compare the bills.
        if (response == 0)
            response = (int) (mTotalBill - otherItem.mTotalBill);
        return response;
    }

    public boolean isTippingAvailableNow(){
        // True only while at least one whole second of the window remains.
        return getSecondsUntilTippingExpires() > 0;
    }

    public long getGMTTippingExpirationTimeOffset() {
        // Builds the expiry in epoch seconds by shifting the timestamp by the GMT offset and then
        // adding the tip window; for example, timestamp 10000, offset 3600 and duration 900 give
        // 7300.
        return mTimestamp - mGmtOffsetInSeconds + mAddTipDuration;
    }

    public long getCurrentGMTOffset(){
        Calendar cal = Calendar.getInstance();
        // Whole seconds since the epoch from the device clock, with the leftover milliseconds
        // dropped.
        long currentTimeInSec = (int) (cal.getTimeInMillis()/1000);

        return currentTimeInSec;
    }

    public long getSecondsUntilTippingExpires() {
        // A zero or negative duration means there is no tipping window, so the method returns 0
        // without reading the clock.
        if (mAddTipDuration <= 0){
            return 0;
        }

        long tipExpirationTimeFromNow = getGMTTippingExpirationTimeOffset() - getCurrentGMTOffset();
        // Clamps to 0 once the window has passed, so expiry 7300 at now 7500 yields 0 rather than
        // -200.
        return (tipExpirationTimeFromNow > 0) ? tipExpirationTimeFromNow : 0;
    }
}
