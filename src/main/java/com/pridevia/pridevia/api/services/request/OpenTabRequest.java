/*
 * Describes a request to open a tab for one user at one merchant. Gson serializes it, and the
 * constructor fixes the athlete-program flag.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class OpenTabRequest {

    @SerializedName("device_id")
    private final String mDeviceId;

    @SerializedName("merchant_id")
    private final long mMerchantId;

    /**
     * A String rather than a long, so Gson sends it as a JSON string in whatever format the caller
     * built.
     */
    @SerializedName("timestamp")
    private final String mTimestamp;

    @SerializedName("user_id")
    private final long mUserId;

    // Tells the backend that the app supports the athlete program logic.
    @SerializedName("appSupportsAthleteProgram")
    private final boolean mAppSupportsAthleteProgram;

    public OpenTabRequest(String deviceid,
                          long merchantId,
                          String timestamp,
                          long userId) {
        mDeviceId = deviceid;
        mMerchantId = merchantId;
        mTimestamp = timestamp;
        mUserId = userId;

        // Always reported as supported.
        mAppSupportsAthleteProgram = true;
    }
}
