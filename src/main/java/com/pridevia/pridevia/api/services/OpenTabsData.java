/*
 * Gson model whose "data" array is read into a list of OpenTabs, each pairing an incoming student
 * id with a merchant id.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenTabsData {
    @SerializedName("data")
    private List<OpenTabs> mOpenTabs;

    public List<OpenTabs> getOpenTabs() {
        return mOpenTabs;
    }

    public static class OpenTabs {

        /**
         * Primitive long fields default to 0 when a key is missing from the JSON.
         */
        @SerializedName("incomingstudentid")
        private long mIncomingStudentId;

        @SerializedName("merchantid")
        private long mMerchantId;

        public long getIncomingStudentId() {
            return mIncomingStudentId;
        }

        public long getMerchantId() {
            return mMerchantId;
        }
    }

}
