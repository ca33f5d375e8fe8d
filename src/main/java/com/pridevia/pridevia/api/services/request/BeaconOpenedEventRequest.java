/*
 * Immutable record with the same sixteen public final fields and the same constructor shape as
 * BeaconDetectedEventRequest: beacon identity, user and device, app state, merchant, notification,
 * reward, deal and credits. Because it is a separate type, callers can tell the two records apart
 * by class alone, even though their contents match.
 */
package com.pridevia.pridevia.api.services.request;

public class BeaconOpenedEventRequest {
    public final long mTimestamp;
    public final long mUserID;
    public final String mDeviceID;
    public final String mNotificationType;
    public final String mBeaconUUID;
    public final long mMajorNumber;
    public final long mMinorNumber;
    public final boolean mAppIsActive;
    public final long mMerchantID;
    public final boolean mNotificationWasSent;
    public final String mNotificationMessage;
    public final long mRewardID;
    public final long mClaimedRewardID;
    public final long mDealID;
    public final String mAnywhereCredit;
    public final String mMerchantCredit;

    /**
     * Only copies values, with no checks. The four long ids and the two credit strings are
     * positional, so swapping same-typed arguments compiles unnoticed.
     */
    public BeaconOpenedEventRequest(long timestamp, long userID, String deviceID, String notificationType, String beaconUUID, long majorNumber,
                              long minorNumber, boolean appIsActive, long merchantID, boolean notificationWasSent, String notificationMessage,
                              long rewardID, long claimedRewardID, long dealID, String anywhereCredit, String merchantCredit) {
        mTimestamp = timestamp;
        mDeviceID = deviceID;
        mUserID = userID;
        mNotificationType = notificationType;
        mBeaconUUID = beaconUUID;
        mMajorNumber = majorNumber;
        mMinorNumber = minorNumber;
        mAppIsActive = appIsActive;
        mMerchantID = merchantID;
        mNotificationWasSent = notificationWasSent;
        mNotificationMessage = notificationMessage;
        mRewardID = rewardID;
        mClaimedRewardID = claimedRewardID;
        mDealID = dealID;
        mAnywhereCredit = anywhereCredit;
        mMerchantCredit = merchantCredit;
    }
}
