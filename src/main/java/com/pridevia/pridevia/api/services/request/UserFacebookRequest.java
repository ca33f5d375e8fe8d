/*
 * Carries a Facebook access token, email, share setting, Facebook user id, device id and
 * signature, all set once in the constructor. The advertiser id is the only mutable field; it
 * starts null and can be set afterwards, and Gson omits it while it stays null.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class UserFacebookRequest {

    @SerializedName("access_token")
    private final String mAccessToken;

    @SerializedName("email")
    private final String mEmail;

    /**
     * A String, not a boolean, so Gson sends it as a JSON string in whatever form the caller
     * chose.
     */
    @SerializedName("facebook_share")
    private final String mFacebookShare;

    @SerializedName("facebook_user_id")
    private final String mFacebookUserId;

    @SerializedName("device_id")
    private final String mDeviceId;

    @SerializedName("signature")
    private final String mSignature;

    @SerializedName("device_advertiser_id")
    public String mDeviceAdvertiserId;

    public UserFacebookRequest(String accessToken,
                               String email,
                               String facebookShare,
                               String facebookUserId,
                               String deviceId,
                               String signature) {
        mAccessToken = accessToken;
        mEmail = email;
        mFacebookShare = facebookShare;
        mFacebookUserId = facebookUserId;
        mDeviceId = deviceId;
        mSignature = signature;
        mDeviceAdvertiserId = null;
    }
}
