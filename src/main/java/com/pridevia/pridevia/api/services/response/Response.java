package com.pridevia.pridevia.api.services.response;

import com.google.gson.annotations.SerializedName;

/**
 * Base services response with message and status.
 */
public class Response {

    /**
     * Both fields stay null when the reply omits their keys; the status is kept as the raw string.
     */
    @SerializedName("msg")
    private String mMessage;

    @SerializedName("status")
    private String mStatus;

    /**
     * Returns the response message.
     *
     * @return service response message
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * Returns the response status code.
     *
     * @return service response status code
     */
    public String getStatus() {
        return mStatus;
    }
}
