/*
 * Packs school login credentials together with device and app details into one Gson request body.
 * All fields but the advertiser id are final and set once by the constructor, while the public
 * advertiser id is left for the caller to fill in after construction.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class LoginWithSchoolLoginRequest {

    @SerializedName("schoolLoginID")
    private final String mSchoolLoginId;

    @SerializedName("username")
    private final String mUsername;

    @SerializedName("password")
    private final String mPassword;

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

    /**
     * Public and non-final so it can be assigned after construction; while it stays null, Gson's
     * default settings leave the device_advertiser_id key out of the JSON.
     */
    @SerializedName("device_advertiser_id")
    public String mDeviceAdvertiserId;

    public LoginWithSchoolLoginRequest(String schoolLoginId,
                                       String username,
                                       String password,
                                       String deviceId,
                                       String signature,
                                       String model,
                                       String systemName,
                                       String systemVersion,
                                       String prideviaVersion) {

        // The password and signature are stored exactly as passed, with no transformation in this
        // class.
        mSchoolLoginId = schoolLoginId;
        mUsername = username;
        mPassword = password;
        mDeviceId = deviceId;
        mSignature = signature;
        mModel = model;
        mSystemName = systemName;
        mSystemVersion = systemVersion;
        mPrideviaVersion = prideviaVersion;
        mDeviceAdvertiserId = null;
    }
}
