/*
 * Gson model for a single key/value setting, both strings, read through key() and value() rather
 * than get-style accessors.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

public class ServerSettingsItem {
    @SerializedName("key") private String mKey;
    @SerializedName("value") private String mValue;

    public String key() {
        return mKey;
    }

    public String value() {
        return mValue;
    }
}
