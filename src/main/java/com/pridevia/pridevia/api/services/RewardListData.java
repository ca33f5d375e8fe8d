/*
 * Gson model holding a status string and the "data" array of RewardData. setRewards replaces the
 * list reference, so getRewards then returns the list that was given.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardListData {
    @SerializedName("status") private String mStatus;
    @SerializedName("data") private List<RewardData> mRewards;

    public List<RewardData> getRewards(){
        return mRewards;
    }

    public void setRewards(List<RewardData> rewards){
        this.mRewards = rewards;
    }

    public String getStatus() {
        return mStatus;
    }
}
