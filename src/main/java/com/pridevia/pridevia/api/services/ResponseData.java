package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

/**
 * Base Gson model for the "status" and "msg" keys used by response classes; getMessage returns
 * msg.
 */
public class ResponseData {

    @SerializedName("status")
    private String mStatus;

    @SerializedName("msg")
    private String mMsg;

    public String getMessage() {
        return mMsg;
    }

    public String getStatus() {
        return mStatus;
    }
}
