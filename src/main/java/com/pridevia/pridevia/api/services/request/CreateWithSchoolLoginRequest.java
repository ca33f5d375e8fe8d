/*
 * Gson body for creating an account from school login credentials: campus and school-login ids,
 * username, password, promo code and the device description, all copied by the single constructor.
 * mDeviceAdvertiserId starts null and is the only public, mutable field.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class CreateWithSchoolLoginRequest {

    @SerializedName("campusID")
    private final String mCampusId;

    /**
     * The field mSchoolId is written under key schoolLoginID and mCampusId under campusID, both
     * with a capital ID, unlike the snake_case device_id.
     */
    @SerializedName("schoolLoginID")
    private final String mSchoolId;

    @SerializedName("username")
    private final String mUsername;

    @SerializedName("password")
    private final String mPassword;

    @SerializedName("promo_code")
    private final String mPromoCode;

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

    /**
     * Takes the device details as separate strings; this class has no DeviceData overload.
     */
    public CreateWithSchoolLoginRequest(String campusID, String schoolID, String username, String password, String promoCode, String deviceID, String signature, String model, String systemName, String systemVersion, String prideviaVersion) {
        mCampusId = campusID;
        mSchoolId = schoolID;
        mUsername = username;
        mPassword = password;
        mPromoCode = promoCode;
        mDeviceId = deviceID;
        mSignature = signature;
        mModel = model;
        mSystemName = systemName;
        mSystemVersion = systemVersion;
        mPrideviaVersion = prideviaVersion;
        mDeviceAdvertiserId = null;
    }

}
