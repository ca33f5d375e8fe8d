/*
 * Gson model of one cash offer, read through getters only.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

/**
 * One Pridevia cash offer: pay cash_price, get cash_credit. The names are the ones AddFundsDialog
 * reports to analytics.
 */
public class PrideviaCashOffersData {

    /**
     * Boxed, so an offer sent without an id reads as null instead of 0.
     */
    @SerializedName("id")
    private Integer mId;

    /**
     * Both amounts read 0.0 when the server leaves them out.
     */
    @SerializedName("cash_credit")
    private double mCashCredit;

    @SerializedName("cash_price")
    private double mCashPrice;

    /**
     * Whole percent; 0 means no bonus.
     */
    @SerializedName("percent_bonus")
    private double mPercentBonus;

    /**
     * Display text such as "25%".
     */
    @SerializedName("percent_bonus_text")
    private String mPercentBonusText;

    public Integer getId() {
        return mId;
    }

    public double getCashCredit() {
        return mCashCredit;
    }

    public double getCashPrice() {
        return mCashPrice;
    }

    public double getPercentBonus() {
        return mPercentBonus;
    }

    public String getPercentBonusText() {
        return mPercentBonusText;
    }
}
