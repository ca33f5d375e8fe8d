/*
 * Gson model of one saved payment card, read through getters only. The expiration date and last
 * digits stay as the strings the server sent, unparsed.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CreditCard {

    @SerializedName("id")
    private long mId;

    @SerializedName("lastdigit")
    private String mLastDigit;

    @SerializedName("brand")
    private String mBrand;

    @SerializedName("expirationDate")
    private String mExpirationDate;

    @SerializedName("isPrimary")
    private boolean mIsPrimary;

    public String getLastDigit() {
        return mLastDigit;
    }

    public String getBrand() {
        return mBrand;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public long getId() {
        return mId;
    }

    public boolean isIsPrimary() {
        return mIsPrimary;
    }

}
