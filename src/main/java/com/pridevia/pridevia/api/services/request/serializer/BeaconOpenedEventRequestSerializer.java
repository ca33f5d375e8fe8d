/*
 * Writes a BeaconOpenedEventRequest as one flat JSON object using the same keys and rules as the
 * beacon-detected serializer. Thirteen keys are always present, and reward_id, claimed_reward_id
 * and deal_id appear only when nonzero. The class only serializes: it implements no deserializer,
 * so reading this type back from JSON is not handled here.
 */
package com.pridevia.pridevia.api.services.request.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pridevia.pridevia.api.services.request.BeaconOpenedEventRequest;

import java.lang.reflect.Type;

public class BeaconOpenedEventRequestSerializer implements JsonSerializer<BeaconOpenedEventRequest>
{

	@Override
	public JsonElement serialize(final BeaconOpenedEventRequest boer, final Type typeOfSrc, final JsonSerializationContext context)
	{
		final JsonObject jBOER = new JsonObject();
		// These keys are written even when the value is 0, false or null, with a null String
		// becoming a JSON null member.
		jBOER.addProperty("timestamp", boer.mTimestamp);
		jBOER.addProperty("user_id", boer.mUserID);
		jBOER.addProperty("device_id", boer.mDeviceID);
		jBOER.addProperty("notification_type", boer.mNotificationType);
		jBOER.addProperty("uuid", boer.mBeaconUUID);
		jBOER.addProperty("major_num", boer.mMajorNumber);
		jBOER.addProperty("minor_num", boer.mMinorNumber);
		jBOER.addProperty("app_is_open", boer.mAppIsActive);
		jBOER.addProperty("merchant_id", boer.mMerchantID);
		jBOER.addProperty("notification_was_sent", boer.mNotificationWasSent);
		jBOER.addProperty("text_user_sees", boer.mNotificationMessage);
		jBOER.addProperty("anywhere_credit", boer.mAnywhereCredit);
		jBOER.addProperty("merchant_credit", boer.mMerchantCredit);
		// A zero id is treated as absent and its key is omitted rather than sent as 0.
		if (boer.mRewardID != 0)
		{
			jBOER.addProperty("reward_id", boer.mRewardID);
		}
		if (boer.mClaimedRewardID != 0)
		{
			jBOER.addProperty("claimed_reward_id", boer.mClaimedRewardID);
		}
		if (boer.mDealID != 0)
		{
			jBOER.addProperty("deal_id", boer.mDealID);
		}
		return jBOER;
	}
}
