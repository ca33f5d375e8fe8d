/*
 * Carries a user id and a phone number as a Gson body keyed by the annotation names.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class GetPhoneRequest {

    @SerializedName("userId")
    private final long mUserId;

    @SerializedName("phoneNumber")
    private final String mPhoneNumber;

    @SerializedName("isVerified")
    private final boolean mIsVerified;

    private final static String TAG = GetPhoneRequest.class.getSimpleName();

    public GetPhoneRequest(long userId, String phoneNumber) {
        // Fixed to true, so every request reports the number as verified; Gson skips the static
        // TAG.
        mIsVerified = true;
        mUserId = userId;
        mPhoneNumber = phoneNumber;
    }
}
