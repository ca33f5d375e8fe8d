/*
 * Gson model holding the phone number string read from the "phoneNumber" key.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

public class PhoneData {
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
