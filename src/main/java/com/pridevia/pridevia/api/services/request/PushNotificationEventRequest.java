/*
 * Records one event on a push notification: the event type string, when it happened, the device
 * and user, and a nested PushNotificationInfo. Gson writes that nested object as a JSON object
 * under notification_info.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

// Backend structs for push notification event tracking.

public class PushNotificationEventRequest {

    @SerializedName("timestamp")
    private final long mTimestamp;

    @SerializedName("device_id")
    private final String mDeviceId;

    @SerializedName("user_id")
    private final long mUserId;

    @SerializedName("notification_info")
    private final PushNotificationInfo mNotificationInfo;

    @SerializedName("event_type")
    private final String mEventType;

    /**
     * The notification info object is stored as given, not copied, so changes made to it before
     * serialization appear in the JSON.
     */
    public PushNotificationEventRequest(final String eventType,
                                        final long timestamp,
                                        final String deviceId,
                                        final long userId,
                                        final PushNotificationInfo notificationInfo) {

        mTimestamp = timestamp;
        mDeviceId = deviceId;
        mUserId = userId;
        mNotificationInfo = notificationInfo;
        mEventType = eventType;
    }
}
