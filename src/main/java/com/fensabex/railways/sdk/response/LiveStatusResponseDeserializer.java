/*
 * Gson deserializer for LiveStatusResponse that copies status and turns a primitive result into
 * null, while an object result goes back to Gson's context for mapping into LiveStatusResult. Only
 * status and result are filled, so the error field is left null.
 */
package com.fensabex.railways.sdk.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LiveStatusResponseDeserializer implements JsonDeserializer<LiveStatusResponse> {

    private JsonDeserializationContext context;


    @Override
    public LiveStatusResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        this.context = context;
        return createResponse(json);
    }

    private LiveStatusResponse createResponse(JsonElement jsonElement) {
        LiveStatusResponse response = new LiveStatusResponse();
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        final Type liveStatusResultType = new TypeToken<LiveStatusResponse.LiveStatusResult>() {
        }.getType();
        // Unlike the fare deserializer, both keys are required here: a missing status or result
        // makes get return null and the next call throws NullPointerException.
        response.status = jsonObject.get("status").getAsString();
        if (jsonObject.get("result").isJsonPrimitive()) {
            response.result = null;
        } else {
            response.result = context.deserialize(jsonObject.get("result"), liveStatusResultType);
        }
        return response;
    }
}
