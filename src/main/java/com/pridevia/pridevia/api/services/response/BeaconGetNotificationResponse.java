/*
 * Gson model of a response whose "data" object carries the notification details returned for a
 * beacon, alongside msg and status inherited from Response. Gson fills the private fields by their
 * @SerializedName keys, and the class offers getters only. A key missing from the JSON leaves its
 * long at 0 or its String at null.
 */
package com.pridevia.pridevia.api.services.response;

import com.google.gson.annotations.SerializedName;

public class BeaconGetNotificationResponse extends Response
{

	/**
	 * This field stays null when the response has no "data" object, so getNotificationBeaconData
	 * then returns null.
	 */
	@SerializedName("data")
	private BeaconNotificationData mBeaconData;

	public BeaconNotificationData getNotificationBeaconData()
	{
		return mBeaconData;
	}

	/**
	 * Nested static class, so Gson can create it without an outer instance.
	 */
	public static class BeaconNotificationData
	{

		@SerializedName("merchant_id")
		private long mMerchantID;

		@SerializedName("reward_id")
		private long mRewardID;

		@SerializedName("deal_id")
		private long mDealID;

		@SerializedName("anywhere_credit")
		private String mAnywhereCredit;

		@SerializedName("merchant_credit")
		private String mMerchantCredit;

		@SerializedName("claimed_reward_id")
		private long mClaimedRewardID;

		@SerializedName("beacon_message")
		private String mBeaconMessage;

		public long getMerchantID()
		{
			return mMerchantID;
		}

		public long getRewardID()
		{
			return mRewardID;
		}

		public long getDealID()
		{
			return mDealID;
		}

		public String getAnywhereCredit()
		{
			return mAnywhereCredit;
		}

		public String getMerchantCredit()
		{
			return mMerchantCredit;
		}

		/**
		 * Returns the value read from the claimed_reward_id key.
		 */
		public long getmClaimedRewardID()
		{
			return mClaimedRewardID;
		}

		public String getBeaconMessage()
		{
			return mBeaconMessage;
		}

	}
}
