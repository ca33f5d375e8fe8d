/*
 * Response subclass that reads its "data" object as a PhoneData; getPhoneData returns null when
 * that key is absent.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.response.Response;

public class PhoneResponseData extends Response {
    @SerializedName("data")
    private PhoneData phoneData;

    public PhoneData getPhoneData() {
        return phoneData;
    }
}
