/*
 * Holds a server settings response mapped from JSON by Gson: a status, a message and a list of
 * settings items under the key data, with a setter that replaces the list contents.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ServerSettingsResponse
{
    @SerializedName(value = "status")
    private String mStatus;

    @SerializedName(value = "msg")
    private String mMsg;

    @SerializedName(value = "data")
    private List<ServerSettingsItem> mItems;

    /**
     * Clears and refills the existing list rather than swapping it, so a list obtained earlier
     * from getItems sees the new items.
     */
    public void setItems(Collection<ServerSettingsItem> items) {
        if (mItems == null)
            mItems = new ArrayList<>();
        else
            mItems.clear();
        mItems.addAll(items);
    }

    public List<ServerSettingsItem> getItems() { return mItems; }
}
