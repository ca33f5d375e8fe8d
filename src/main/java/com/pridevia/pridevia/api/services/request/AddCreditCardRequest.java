/*
 * Immutable Gson body for adding a credit card. The constructor copies its eight arguments into
 * final fields, and @SerializedName sets the JSON keys; for example, mUserId is written as user_id
 * and mCVC as cvc.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class AddCreditCardRequest {
    @SerializedName("expiryMonth")
    private final String mExpiryMonth;

    @SerializedName("expiryYear")
    private final String mExpiryYear;

    @SerializedName("number")
    private final String mNumber;

    @SerializedName("user_id")
    private final long mUserId;

    @SerializedName("zipcode")
    private final String mZipCode;

    @SerializedName("is_primary")
    private final boolean mIsPrimary;

    @SerializedName("cvc")
    private final String mCVC;

    @SerializedName("device_id")
    private final String mDeviceId;

    /**
     * Arguments are stored without checks; month and year stay strings, so a value such as 07
     * keeps its leading zero.
     */
    public AddCreditCardRequest(String expiryMonth, String expiryYear, String number, long userId, String zipCode, boolean isPrimary, String cvc, String deviceId) {
        mExpiryMonth = expiryMonth;
        mExpiryYear = expiryYear;
        mNumber = number;
        mUserId = userId;
        mZipCode = zipCode;
        mIsPrimary = isPrimary;
        mCVC = cvc;
        mDeviceId = deviceId;
    }
}
