/*
 * Sends a new password together with a reset token as a two-key Gson body, both strings passed
 * through unchanged.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @SerializedName("new_password")
    private final String mNewPassword;

    @SerializedName("reset_token")
    private final String mResetToken;

    public ResetPasswordRequest(String newPassword, String resetToken) {
        mNewPassword = newPassword;
        mResetToken = resetToken;
    }
}
