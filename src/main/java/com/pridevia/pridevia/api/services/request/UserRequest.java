/*
 * Holds a username, password and signature with device details, filled either from a DeviceData
 * object or from separate strings. Gson serializes it by the annotation keys. toString builds a
 * similar JSON-style string by hand and adds sendTo only when it is non-empty. The token, the
 * advertiser id and sendTo are public and mutable, and sendTo starts as an empty string.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.DeviceData;

public class UserRequest {

    @SerializedName("username")
    private final String mUsername;

    @SerializedName("password")
    private final String mPassword;

    @SerializedName("signature")
    private final String mSignature;

    @SerializedName("device_id")
    private final String mDeviceId;

    @SerializedName("model")
    private final String mModel;

    @SerializedName("systemName")
    private final String mSystemName;

    @SerializedName("systemVersion")
    private final String mSystemVersion;

    @SerializedName("prideviaVersion")
    private final String mPrideviaVersion;

    /**
     * Starts empty rather than null because toString calls isEmpty on it; setting it to null makes
     * toString throw NullPointerException.
     */
    @SerializedName("sendTo")
    public String sendTo = "";

    @SerializedName("token")
    public String mToken;

    @SerializedName("device_advertiser_id")
    public String mDeviceAdvertiserId;

    /**
     * Reads all five device values from deviceData, which must not be null, and sets the token to
     * an empty string.
     */
    public UserRequest(String username,
                       String password,
                       String signature,
                       DeviceData deviceData) {

        mUsername = username;
        mPassword = password;
        mSignature = signature;
        mDeviceId = deviceData.getDeviceId();
        mModel = deviceData.getModel();
        mSystemName = deviceData.getSystemName();
        mSystemVersion = deviceData.getSystemVersion();
        mPrideviaVersion = deviceData.getPrideviaVersion();
        mToken = "";
        mDeviceAdvertiserId = null;
    }

    /**
     * Takes the device values as separate strings. It is the only constructor that leaves mToken
     * null, so Gson omits the token key by default and toString prints it as null.
     */
    public UserRequest(String username,
                       String password,
                       String deviceId,
                       String signature,
                       String model,
                       String systemName,
                       String systemVersion,
                       String prideviaVersion) {

        mUsername = username;
        mPassword = password;
        mDeviceId = deviceId;
        mSignature = signature;
        mModel = model;
        mSystemName = systemName;
        mSystemVersion = systemVersion;
        mPrideviaVersion = prideviaVersion;
        mDeviceAdvertiserId = null;
    }

    /**
     * Works like the first DeviceData constructor but stores the given token instead of an empty
     * one.
     */
    public UserRequest(final String username,
                       final String password,
                       final String signature,
                       final DeviceData deviceData,
                       final String token) {

        mUsername = username;
        mPassword = password;
        mSignature = signature;
        mDeviceId = deviceData.getDeviceId();
        mModel = deviceData.getModel();
        mSystemName = deviceData.getSystemName();
        mSystemVersion = deviceData.getSystemVersion();
        mPrideviaVersion = deviceData.getPrideviaVersion();
        mToken = token;
        mDeviceAdvertiserId = null;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    @Override
    public String toString() {

        // Null fields print as the word null inside quotes, so a null advertiser id gives
        // "device_advertiser_id":"null". With sendTo "" the string ends after the token with "}";
        // with sendTo "x" it ends with , "sendTo": "x"}.
        String result = "{\"username\":\"" + mUsername +
                "\", \"password\":\"" + mPassword +
                "\", \"device_id\":\"" + mDeviceId +
                "\", \"signature\":\"" + mSignature +
                "\", \"model\":\"" + mModel +
                "\", \"systemName\":\"" + mSystemName +
                "\", \"systemVersion\":\"" +  mSystemVersion +
                "\", \"prideviaVersion\":\"" + mPrideviaVersion +
                "\", \"device_advertiser_id\":\"" + mDeviceAdvertiserId +
                "\", \"token\":\"" + mToken + "\"" +
                (this.sendTo.isEmpty() ? "}" : ", \"sendTo\": \"" + this.sendTo + "\"}" );
        return result;
    }
}
