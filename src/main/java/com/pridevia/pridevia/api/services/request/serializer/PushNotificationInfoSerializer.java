/*
 * Builds a JSON object from a PushNotificationInfo that holds the raw push JSON and the text shown
 * to the user. Four ids follow, and each is added only when it is nonzero.
 */
package com.pridevia.pridevia.api.services.request.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pridevia.pridevia.api.services.request.PushNotificationInfo;

import java.lang.reflect.Type;

public class PushNotificationInfoSerializer implements JsonSerializer<PushNotificationInfo>
{

	@Override
	public JsonElement serialize(final PushNotificationInfo pni, final Type typeOfSrc, final JsonSerializationContext context)
	{
		final JsonObject jPNI = new JsonObject();
		// The raw push JSON is stored as a single escaped string value, not as a nested object.
		jPNI.addProperty("raw_push_json", pni.mRawPushJson);
		jPNI.addProperty("text_user_sees", pni.mTextUserSees);
		// A zero id counts as none, so merchant_id, reward_id, deal_id and invoice_id are each
		// skipped when they equal 0.
		if (pni.mMerchantId != 0)
		{
			jPNI.addProperty("merchant_id", pni.mMerchantId);
		}
		if (pni.mRewardId != 0)
		{
			jPNI.addProperty("reward_id", pni.mRewardId);
		}
		if (pni.mDealId != 0)
		{
			jPNI.addProperty("deal_id", pni.mDealId);
		}
		if (pni.mInvoiceId != 0)
		{
			jPNI.addProperty("invoice_id", pni.mInvoiceId);
		}
		return jPNI;
	}
}
