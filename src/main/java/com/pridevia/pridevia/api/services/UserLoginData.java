package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

/**
 * The data fields that encapsulate all login-relevant data necessary for communicating with the server.
 *
 * Only the fields relevant to the API communication are encapsulated.  All fields are read-only.
 */
public class UserLoginData
{
    /**
     * Gson fills the fields after this no-argument constructor runs.
     */
    public UserLoginData()
    {
    }

    @SerializedName(value = "status")
    private String mStatus;

    @SerializedName(value = "destination")
    private String mDestination;

    @SerializedName(value = "msg")
    private String mMessage;

    /**
     * The user object sits under the "data" key and is null when the response carries none.
     */
    @SerializedName(value = "data")
    private UserData mUser;

    public UserData getUser(){
        return mUser;
    }

    public String getMessage(){
        return mMessage;
    }

    public String getStatus(){
        return mStatus;
    }

    /**
     * Passed through exactly as the server sent it; nothing here checks its value.
     */
    public String getDestination(){
        return mDestination;
    }
}
