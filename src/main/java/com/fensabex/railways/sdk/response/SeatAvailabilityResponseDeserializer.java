/*
 * Gson deserializer for SeatAvailabilityResponse that copies status and maps an object result into
 * SeatAvailabilty through Gson's context, while a primitive result becomes null.
 */
package com.fensabex.railways.sdk.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SeatAvailabilityResponseDeserializer implements JsonDeserializer<SeatAvailabilityResponse> {

    /**
     * Set in deserialize before createResponse uses it, so createResponse must not be called on
     * its own.
     */
    private JsonDeserializationContext context;

    @Override
    public SeatAvailabilityResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        this.context = context;
        return createResponse(json);
    }

    private SeatAvailabilityResponse createResponse(JsonElement jsonElement) {
        SeatAvailabilityResponse response = new SeatAvailabilityResponse();
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        final Type seatAvailabilityType = new TypeToken<SeatAvailabilityResponse.SeatAvailabilty>() {
        }.getType();
        // status and result must both be present; a missing key makes get return null and throws
        // NullPointerException.
        response.status = jsonObject.get("status").getAsString();
        if (jsonObject.get("result").isJsonPrimitive()) {
            response.result = null;
        } else {
            response.result = context.deserialize(jsonObject.get("result"), seatAvailabilityType);
        }
        return response;
    }
}
