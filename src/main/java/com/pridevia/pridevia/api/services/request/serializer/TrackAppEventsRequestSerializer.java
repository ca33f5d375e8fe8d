package com.pridevia.pridevia.api.services.request.serializer;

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

/**
 * The request serializes as a bare JSON array of events, not an object wrapping a list.
 */
public class TrackAppEventsRequestSerializer implements JsonSerializer<TrackAppEventsRequest>,
        JsonDeserializer<TrackAppEventsRequest> {

    @Override
    public JsonElement serialize(final TrackAppEventsRequest taer, final Type typeOfSrc, final JsonSerializationContext context)
    {
        final JsonArray jTAER = new JsonArray();
        for (AppEvent appEvent: taer.mAppEvents) {
            final JsonObject jAppEvent = new JsonObject();
            // Dates are sent as whole Unix seconds; 1700000000123 ms becomes 1700000000, dropping
            // the milliseconds.
            jAppEvent.addProperty("event_timestamp", appEvent.mDate.getTime() / 1000);
            jAppEvent.addProperty("event_name", appEvent.mEventName);
            // Optional fields are left out when null or zero instead of being written as JSON
            // null.
            if (appEvent.mDeviceId != null) {
                jAppEvent.addProperty("device_id", appEvent.mDeviceId);
            }
            jAppEvent.addProperty("user_id", appEvent.mUserId);
            if (appEvent.mMerchantId != 0) {
                jAppEvent.addProperty("merchant_id", appEvent.mMerchantId);
            }
            if (appEvent.mCoordinates != null)
            {
                final JsonObject jCoordinates = new JsonObject();
                jCoordinates.add("latitude", new JsonPrimitive(appEvent.mCoordinates.latitude));
                jCoordinates.add("longitude", new JsonPrimitive(appEvent.mCoordinates.longitude));
                jAppEvent.add("coordinates", jCoordinates);
            }
            // Written independently of coordinates, so a date can be sent without a position and
            // the reverse.
            if (appEvent.mCoordiantesDate != null) {
                jAppEvent.addProperty("coordinates_date", appEvent.mCoordiantesDate.getTime() / 1000);
            }
            if (appEvent.mWirelessCarrier != null) {
                jAppEvent.addProperty("wireless_carrier_description", appEvent.mWirelessCarrier);
            }
            if (appEvent.mInetDescription != null) {
                jAppEvent.addProperty("inet_description", appEvent.mInetDescription);
            }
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
        // Any event data in the input is ignored; the result always holds an empty event list.
        JsonObject jsonObject = (JsonObject) json;
        ArrayList<AppEvent> appEvents = new ArrayList<>();
        return new TrackAppEventsRequest(appEvents);
    }
}
