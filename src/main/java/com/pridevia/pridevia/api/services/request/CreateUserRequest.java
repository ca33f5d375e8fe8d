/*
 * Gson body for email-and-password sign-up, with promo code, school, an optional phone and the
 * device description. Three constructors cover explicit device strings, a DeviceData, and a
 * DeviceData plus phone. Only the last one sets mPhone, and all three leave mDeviceAdvertiserId
 * null for the caller to assign. toString renders a JSON-like string by hand.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.DeviceData;

public class CreateUserRequest {
    @SerializedName("email")
    private final String mEmail;

    @SerializedName("password")
    private final String mPassword;

    @SerializedName("promo_code")
    private final String mPromoCode;

    @SerializedName("school_id")
    private final String mSchoolId;

    /**
     * Public and non-final, so it can be set after construction; it stays null unless the phone
     * constructor or a caller fills it.
     */
    @SerializedName("phone")
    public String mPhone;

    @SerializedName("device_id")
    private final String mDeviceId;

    @SerializedName("signature")
    private final String mSignature;

    @SerializedName("model")
    private final String mModel;

    @SerializedName("systemName")
    private final String mSystemName;

    @SerializedName("systemVersion")
    private final String mSystemVersion;

    @SerializedName("prideviaVersion")
    private final String mPrideviaVersion;

    @SerializedName("device_advertiser_id")
    public String mDeviceAdvertiserId;

    public CreateUserRequest(String email, String password, String promoCode, String schoolID, String deviceID, String signature, String model, String systemName, String systemVersion, String prideviaVersion) {
        mEmail = email;
        mPassword = password;
        mPromoCode = promoCode;
        mSchoolId = schoolID;
        mDeviceId = deviceID;
        mSignature = signature;
        mModel = model;
        mSystemName = systemName;
        mSystemVersion = systemVersion;
        mPrideviaVersion = prideviaVersion;
        mDeviceAdvertiserId = null;
    }

    /**
     * Device fields come from deviceData, which must be non-null.
     */
    public CreateUserRequest(String email, String password, String promoCode, String schoolID, String signature, DeviceData deviceData) {
        mEmail = email;
        mPassword = password;
        mPromoCode = promoCode;
        mSchoolId = schoolID;
        mSignature = signature;
        mDeviceId = deviceData.getDeviceId();
        mModel = deviceData.getModel();
        mSystemName = deviceData.getSystemName();
        mSystemVersion = deviceData.getSystemVersion();
        mPrideviaVersion = deviceData.getPrideviaVersion();
        mDeviceAdvertiserId = null;
    }

    /**
     * Same as the DeviceData constructor, with phone added.
     */
    public CreateUserRequest(String email, String password, String promoCode, String schoolID, String signature, DeviceData deviceData, String phone) {
        mEmail = email;
        mPassword = password;
        mPromoCode = promoCode;
        mSchoolId = schoolID;
        mSignature = signature;
        mDeviceId = deviceData.getDeviceId();
        mModel = deviceData.getModel();
        mSystemName = deviceData.getSystemName();
        mSystemVersion = deviceData.getSystemVersion();
        mPrideviaVersion = deviceData.getPrideviaVersion();
        mPhone = phone;
        mDeviceAdvertiserId = null;
    }

    /**
     * Builds the text by concatenation, so a null field appears as the quoted word null, for
     * example "device_advertiser_id":"null". The phone entry is appended only when mPhone is
     * non-null; otherwise the object closes right after device_advertiser_id.
     */
    @Override
    public String toString() {
        return "{\"email\":\"" + mEmail + "\", \"password\":\"" + mPassword + "\", \"promo_code\":\"" + mPromoCode + "\", \"school_id\":\"" + mSchoolId + "\", \"device_id\":\"" + mDeviceId + "\", \"signature\":\"" + mSignature + "\", \"model\":\"" + mModel + "\", \"systemName\":\"" + mSystemName + "\", \"mSystemVersion\":\"" + mSystemVersion + "\", \"prideviaVersion\":\"" + mPrideviaVersion + "\", \"device_advertiser_id\":\"" + mDeviceAdvertiserId + "\"" + (mPhone != null ? ", \"phone\":\"" + mPhone + "\"}" : "}");
    }
}
