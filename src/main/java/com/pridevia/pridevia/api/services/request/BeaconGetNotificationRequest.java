/*
 * Immutable Gson body describing a beacon seen by a device, with snake_case keys such as major_num
 * and merchant_id. Only the timestamp and the merchant id can be read back, through the two
 * getters.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class BeaconGetNotificationRequest {
    @SerializedName("timestamp") private final long mTimestamp;
    @SerializedName("device_id") private final String mDeviceID;
    /**
     * The user id is a String here, whereas the beacon event records hold it as a long.
     */
    @SerializedName("user_id") private final String mUserID;
    @SerializedName("app_is_open") private final boolean mAppIsOpen;
    @SerializedName("uuid") private final String mBeaconUUID;
    @SerializedName("major_num") private final long mMajorNumber;
    @SerializedName("minor_num") private final long mMinorNumber;
    @SerializedName("merchant_id") private final long mMerchantID;


    public BeaconGetNotificationRequest(long timestamp, String deviceID, String userID, boolean appIsOpen, String beaconUUID, long majorNumber, long minorNumber, long merchantID) {
        mTimestamp = timestamp;
        mDeviceID = deviceID;
        mUserID = userID;
        mAppIsOpen = appIsOpen;
        mBeaconUUID = beaconUUID;
        mMajorNumber = majorNumber;
        mMinorNumber = minorNumber;
        mMerchantID = merchantID;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public long getMerchantID() {
        return mMerchantID;
    }
}
