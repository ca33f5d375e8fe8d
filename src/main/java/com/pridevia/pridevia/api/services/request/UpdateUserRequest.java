/*
 * Sends a first name, a last name and a device id to update a user; under Gson's defaults, any
 * value passed as null is left out of the JSON.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class UpdateUserRequest {

    @SerializedName("first_name")
    private final String mFirstName;

    @SerializedName("last_name")
    private final String mLastName;

    @SerializedName("device_id")
    private final String mDeviceId;

    public UpdateUserRequest(String firstName,
                             String lastName,
                             String deviceId) {

        mFirstName = firstName;
        mLastName = lastName;
        mDeviceId = deviceId;
    }
}
