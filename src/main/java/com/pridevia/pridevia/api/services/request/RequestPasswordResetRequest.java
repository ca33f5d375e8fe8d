/*
 * Sends one email address under the email key to ask for a password reset.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class RequestPasswordResetRequest {

    @SerializedName("email")
    private final String mEmailAddress;

    public RequestPasswordResetRequest(String emailAddress) {
        mEmailAddress = emailAddress;
    }
}
