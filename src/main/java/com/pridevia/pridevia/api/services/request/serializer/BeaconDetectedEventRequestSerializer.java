/*
 * Converts a BeaconDetectedEventRequest to and from one flat JSON object whose snake_case keys
 * match in both directions. serialize writes thirteen keys every time and adds reward_id,
 * claimed_reward_id and deal_id only when they are nonzero. deserialize reads each key back and
 * uses 0, null or false when a key is absent, so an id left out on the way out returns as 0. The
 * one exception is notification_was_sent, which defaults to true instead.
 */
package com.pridevia.pridevia.api.services.request.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pridevia.pridevia.api.services.request.BeaconDetectedEventRequest;

import java.lang.reflect.Type;

/**
 * Implements both Gson interfaces, so one instance can handle writing and reading of this request
 * type.
 */
public class BeaconDetectedEventRequestSerializer
		implements JsonSerializer<BeaconDetectedEventRequest>, JsonDeserializer<BeaconDetectedEventRequest>
{

	@Override
	public JsonElement serialize(final BeaconDetectedEventRequest bdeq, final Type typeOfSrc, final JsonSerializationContext context)
	{
		final JsonObject jBDEQ = new JsonObject();
		// These keys are written even when the value is 0, false or null; Gson's addProperty
		// stores a null String as a JSON null member.
		jBDEQ.addProperty("timestamp", bdeq.mTimestamp);
		jBDEQ.addProperty("user_id", bdeq.mUserID);
		jBDEQ.addProperty("device_id", bdeq.mDeviceID);
		jBDEQ.addProperty("notification_type", bdeq.mNotificationType);
		jBDEQ.addProperty("uuid", bdeq.mBeaconUUID);
		jBDEQ.addProperty("major_num", bdeq.mMajorNumber);
		jBDEQ.addProperty("minor_num", bdeq.mMinorNumber);
		jBDEQ.addProperty("app_is_open", bdeq.mAppIsActive);
		jBDEQ.addProperty("merchant_id", bdeq.mMerchantID);
		jBDEQ.addProperty("notification_was_sent", bdeq.mNotificationWasSent);
		jBDEQ.addProperty("text_user_sees", bdeq.mNotificationMessage);
		jBDEQ.addProperty("anywhere_credit", bdeq.mAnywhereCredit);
		jBDEQ.addProperty("merchant_credit", bdeq.mMerchantCredit);
		// An id of 0 means none here, so its key is left out entirely. For example, mRewardID 0
		// produces no reward_id key, and deserialize then restores 0.
		if (bdeq.mRewardID != 0)
		{
			jBDEQ.addProperty("reward_id", bdeq.mRewardID);
		}
		if (bdeq.mClaimedRewardID != 0)
		{
			jBDEQ.addProperty("claimed_reward_id", bdeq.mClaimedRewardID);
		}
		if (bdeq.mDealID != 0)
		{
			jBDEQ.addProperty("deal_id", bdeq.mDealID);
		}
		return jBDEQ;
	}

	@Override
	public BeaconDetectedEventRequest deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
			throws JsonParseException
	{
		// The cast throws ClassCastException when the payload is not a JSON object, for example an
		// array.
		JsonObject jsonObject = (JsonObject) json;

		// Every field follows the same pattern: get returns null only for an absent key, which
		// selects the default, while a present value of the wrong kind makes the getAs call throw.
		long timestamp = (jsonObject.get("timestamp") != null) ? jsonObject.get("timestamp").getAsLong() : 0;
		long user_id = (jsonObject.get("user_id") != null) ? jsonObject.get("user_id").getAsLong() : 0;
		String device_id = (jsonObject.get("device_id") != null) ? jsonObject.get("device_id").getAsString() : null;
		String notification_type = (jsonObject.get("notification_type") != null) ? jsonObject.get("notification_type").getAsString() : null;
		String uuid = (jsonObject.get("uuid") != null) ? jsonObject.get("uuid").getAsString() : null;
		long major_num = (jsonObject.get("major_num") != null) ? jsonObject.get("major_num").getAsLong() : 0;
		long minor_num = (jsonObject.get("minor_num") != null) ? jsonObject.get("minor_num").getAsLong() : 0;
		// The JSON key app_is_open maps to the constructor's app-active argument, matching
		// mAppIsActive in serialize.
		boolean app_is_active = (jsonObject.get("app_is_open") != null) ? jsonObject.get("app_is_open").getAsBoolean() : false;
		long merchant_id = (jsonObject.get("merchant_id") != null) ? jsonObject.get("merchant_id").getAsLong() : 0;
		// The request is marked as sent when the key is absent
		boolean notificationWasSent = true;
		// The value is parsed, so a non-boolean here still throws; otherwise the parsed value
		// replaces the default.
		if (jsonObject.get("notification_was_sent") != null)
		{
			notificationWasSent = jsonObject.get("notification_was_sent").getAsBoolean();
		}
		String notification_message = (jsonObject.get("text_user_sees") != null) ? jsonObject.get("text_user_sees").getAsString() : null;
		// These three ids are optional because serialize drops zeros, so a missing key simply
		// yields 0.
		long reward_id = (jsonObject.get("reward_id") != null) ? jsonObject.get("reward_id").getAsLong() : 0;
		long claimed_reward_id = (jsonObject.get("claimed_reward_id") != null) ? jsonObject.get("claimed_reward_id").getAsLong() : 0;
		long deal_id = (jsonObject.get("deal_id") != null) ? jsonObject.get("deal_id").getAsLong() : 0;
		String anywhere_credit = (jsonObject.get("anywhere_credit") != null) ? jsonObject.get("anywhere_credit").getAsString() : null;
		String merchant_credit = (jsonObject.get("merchant_credit") != null) ? jsonObject.get("merchant_credit").getAsString() : null;

		// The ids are passed before the two credit strings, which is not the order the keys are
		// read above, so the positions must follow the constructor rather than the key list.
		return new BeaconDetectedEventRequest(timestamp, user_id, device_id, notification_type, uuid, major_num, minor_num, app_is_active,
				merchant_id, notificationWasSent, notification_message, reward_id, claimed_reward_id, deal_id, anywhere_credit, merchant_credit);
	}
}
