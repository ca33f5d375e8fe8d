/*
 * Response subclass in which "data" is a plain string rather than an object, returned as is by
 * getPhoneData.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.response.Response;

public class PhoneUpdateResponseData extends Response {
    @SerializedName("data")
    private String phoneData;

    public String getPhoneData() {
        return phoneData;
    }
}
