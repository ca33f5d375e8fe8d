/*
 * Gson model of a reward-claim response: in addition to msg and status, its "data" object supplies
 * moochesAvailable and moochesUsed. When "data" is missing, getMooches returns null.
 */
package com.pridevia.pridevia.api.services.response;

import com.google.gson.annotations.SerializedName;

public class RewardClaimResponse extends Response {

    @SerializedName("data")
    private Mooches mMooches;

    public Mooches getMooches() {
        return mMooches;
    }

    public static class Mooches {

        /**
         * These keys are camelCase, unlike the snake_case keys used in the other responses.
         */
        @SerializedName("moochesAvailable")
        private long mMoochesAvailable;

        @SerializedName("moochesUsed")
        private long mMoochesUsed;

        public long getMoochesAvailable() {
            return mMoochesAvailable;
        }

        public long getMoochesUsed() {
            return mMoochesUsed;
        }
    }
}
