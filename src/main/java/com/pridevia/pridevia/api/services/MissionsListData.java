/*
 * Gson model read from the missions cache file; getMissions returns the stored list as it is, or
 * null when the key is missing.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.model.Mission;

import java.util.List;

/**
 * The user's missions, kept in the missions cache file.
 */
public class MissionsListData {
    @SerializedName("missions") private List<Mission> mMissions;

    public List<Mission> getMissions() {
        return mMissions;
    }
}
