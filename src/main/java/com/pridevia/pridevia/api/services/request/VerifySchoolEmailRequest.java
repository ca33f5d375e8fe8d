/*
 * Pairs a school email address with its email verification token in a two-key Gson body, both sent
 * as passed.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class VerifySchoolEmailRequest {

    @SerializedName("email")
    private final String mEmail;

    @SerializedName("email_verification_token")
    private final String mEmailVerificationToken;

    public VerifySchoolEmailRequest(String email, String emailVerificationToken) {
        mEmail = email;
        mEmailVerificationToken = emailVerificationToken;
    }
}
