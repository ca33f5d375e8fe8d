/*
 * Converts a TrackAppEventsRequest's list of AppEvent objects to and from a bare JSON array, with
 * one object per event. serialize always writes event_timestamp, event_name and user_id; it adds
 * the other fields only when they are set, meaning non-null or, for merchant_id, nonzero. Dates
 * travel as Unix seconds and coordinates as a nested latitude and longitude object. deserialize
 * reverses this, using has() checks to restore the optional fields and leaving each new AppEvent's
 * own values where a key is missing.
 */
package com.pridevia.pridevia.api.services.request.serializer;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pridevia.pridevia.api.services.request.TrackAppEventsRequest;
import com.pridevia.pridevia.tracking.AppEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class TrackAppEventsRequestSerializer implements JsonSerializer<TrackAppEventsRequest>,
        JsonDeserializer<TrackAppEventsRequest> {

    @Override
    public JsonElement serialize(final TrackAppEventsRequest taer, final Type typeOfSrc, final JsonSerializationContext context)
    {
        // The top level is a JSON array with no wrapper key, so an empty mAppEvents serializes to
        // [].
        final JsonArray jTAER = new JsonArray();
        for (AppEvent appEvent: taer.mAppEvents) {
            final JsonObject jAppEvent = new JsonObject();
            // Integer division turns milliseconds into whole seconds. For example, 1500 ms becomes
            // 1 and is read back as 1000 ms.
            jAppEvent.addProperty("event_timestamp", appEvent.mDate.getTime() / 1000);
            jAppEvent.addProperty("event_name", appEvent.mEventName);
            if (appEvent.mDeviceId != null) {
                jAppEvent.addProperty("device_id", appEvent.mDeviceId);
            }
            // user_id is written unconditionally, even when it is 0.
            jAppEvent.addProperty("user_id", appEvent.mUserId);
            // A merchant id of 0 means none and is left out, so deserialize keeps whatever the new
            // AppEvent holds for that field.
            if (appEvent.mMerchantId != 0) {
                jAppEvent.addProperty("merchant_id", appEvent.mMerchantId);
            }
            if (appEvent.mCoordinates != null)
            {
                // Latitude and longitude go into their own object under the "coordinates" key.
                final JsonObject jCoordinates = new JsonObject();
                jCoordinates.add("latitude", new JsonPrimitive(appEvent.mCoordinates.latitude));
                jCoordinates.add("longitude", new JsonPrimitive(appEvent.mCoordinates.longitude));
                jAppEvent.add("coordinates", jCoordinates);
            }
            // This date is truncated to seconds in the same way as event_timestamp.
            if (appEvent.mCoordiantesDate != null) {
                jAppEvent.addProperty("coordinates_date", appEvent.mCoordiantesDate.getTime() / 1000);
            }
            if (appEvent.mWirelessCarrier != null) {
                jAppEvent.addProperty("wireless_carrier_description", appEvent.mWirelessCarrier);
            }
            if (appEvent.mInetDescription != null) {
                jAppEvent.addProperty("inet_description", appEvent.mInetDescription);
            }
            // Extra event data is sent as one JSON string, so any JSON text inside it is escaped
            // rather than nested.
            if (appEvent.mEventInfoJson != null) {
                jAppEvent.addProperty("event_info_json", appEvent.mEventInfoJson);
            }
            jTAER.add(jAppEvent);
        }
        return jTAER;
    }

    @Override
    public TrackAppEventsRequest deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException
    {
        // Reads the bare array that serialize writes; dates come back in whole seconds.
        JsonArray jTAER = json.getAsJsonArray();
        ArrayList<AppEvent> appEvents = new ArrayList<>();
        for (JsonElement element : jTAER) {
            // getAsJsonObject throws IllegalStateException if an array element is not an object.
            final JsonObject jAppEvent = element.getAsJsonObject();
            final AppEvent appEvent = new AppEvent();
            // event_timestamp, event_name and user_id are required: get returns null for a missing
            // key, so the chained call throws. Multiplying by 1000 brings seconds back to
            // milliseconds.
            appEvent.mDate = new Date(jAppEvent.get("event_timestamp").getAsLong() * 1000);
            appEvent.mEventName = jAppEvent.get("event_name").getAsString();
            // Each has() check mirrors a null or zero skip in serialize, so absent keys leave
            // those fields untouched.
            if (jAppEvent.has("device_id")) {
                appEvent.mDeviceId = jAppEvent.get("device_id").getAsString();
            }
            appEvent.mUserId = jAppEvent.get("user_id").getAsLong();
            if (jAppEvent.has("merchant_id")) {
                appEvent.mMerchantId = jAppEvent.get("merchant_id").getAsLong();
            }
            if (jAppEvent.has("coordinates")) {
                final JsonObject jCoordinates = jAppEvent.getAsJsonObject("coordinates");
                // Both latitude and longitude must be present inside the nested object, or the get
                // call returns null and the chained call throws.
                appEvent.mCoordinates = new LatLng(jCoordinates.get("latitude").getAsDouble(), jCoordinates.get("longitude").getAsDouble());
            }
            if (jAppEvent.has("coordinates_date")) {
                // The value is multiplied back to milliseconds, so any sub-second part lost during
                // serialize stays lost.
                appEvent.mCoordiantesDate = new Date(jAppEvent.get("coordinates_date").getAsLong() * 1000);
            }
            if (jAppEvent.has("wireless_carrier_description")) {
                appEvent.mWirelessCarrier = jAppEvent.get("wireless_carrier_description").getAsString();
            }
            if (jAppEvent.has("inet_description")) {
                appEvent.mInetDescription = jAppEvent.get("inet_description").getAsString();
            }
            if (jAppEvent.has("event_info_json")) {
                appEvent.mEventInfoJson = jAppEvent.get("event_info_json").getAsString();
            }
            appEvents.add(appEvent);
        }
        // Events keep the order they had in the array.
        return new TrackAppEventsRequest(appEvents);
    }
}
