/*
 * Gson body for creating an account from a Facebook login: token, email, school, share and promo
 * fields plus the device description. Two constructors fill the same fields, one from separate
 * device strings and one by reading them from a DeviceData. Both leave mDeviceAdvertiserId null,
 * and since that field is public and non-final, a caller can set it before serialization.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.DeviceData;

public class CreateFacebookUserRequest {
    @SerializedName("access_token")
    private final String mAccessToken;

    @SerializedName("email")
    private final String mEmail;

    @SerializedName("school_id")
    private final String mSchoolId;

    @SerializedName("facebook_user_id")
    private final String mFacebookUserId;

    @SerializedName("facebook_share")
    private final String mFacebookShare;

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
     * facebookShare comes before facebookUserId in the parameters, although the fields are
     * declared the other way round; these adjacent String arguments are easy to swap.
     */
    public CreateFacebookUserRequest(String accessToken, String email, String schoolID, String facebookShare, String facebookUserId, String promoCode, String deviceID, String signature, String model, String systemName, String systemVersion, String prideviaVersion) {
        mAccessToken = accessToken;
        mEmail = email;
        mSchoolId = schoolID;
        mFacebookShare = facebookShare;
        mFacebookUserId = facebookUserId;
        mPromoCode = promoCode;
        mDeviceId = deviceID;
        mSignature = signature;
        mModel = model;
        mSystemName = systemName;
        mSystemVersion = systemVersion;
        mPrideviaVersion = prideviaVersion;
        mDeviceAdvertiserId = null;
    }

    /**
     * Device id, model, system name, system version and app version are read from deviceData, so a
     * null deviceData makes this constructor throw NullPointerException.
     */
    public CreateFacebookUserRequest(String accessToken, String email, String schoolID, String facebookShare, String facebookUserId, String promoCode, String signature, DeviceData deviceData) {
        mAccessToken = accessToken;
        mEmail = email;
        mSchoolId = schoolID;
        mFacebookShare = facebookShare;
        mFacebookUserId = facebookUserId;
        mPromoCode = promoCode;
        mSignature = signature;
        mDeviceId = deviceData.getDeviceId();
        mModel = deviceData.getModel();
        mSystemName = deviceData.getSystemName();
        mSystemVersion = deviceData.getSystemVersion();
        mPrideviaVersion = deviceData.getPrideviaVersion();
        mDeviceAdvertiserId = null;
    }
}
