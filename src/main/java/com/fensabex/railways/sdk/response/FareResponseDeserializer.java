/*
 * Gson deserializer that builds a FareResponse by hand so that a result sent as a primitive
 * becomes a null result instead of a parse error. status and error_message are copied only when
 * their keys exist, and an object result goes back to Gson's context for mapping into FareResult.
 */
package com.fensabex.railways.sdk.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FareResponseDeserializer implements JsonDeserializer<FareResponse> {

    /**
     * Stored by deserialize before createResponse runs, since createResponse reads it for the
     * nested result.
     */
    private JsonDeserializationContext context;

    @Override
    public FareResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        this.context = context;
        return createResponse(json);
    }

    private FareResponse createResponse(JsonElement jsonElement) {
        FareResponse response = new FareResponse();
        // getAsJsonObject throws IllegalStateException when the top-level JSON is not an object.
        final JsonObject jsonObject = jsonElement.getAsJsonObject();


        final Type fareResultType = new TypeToken<FareResponse.FareResult>() {
        }.getType();

        JsonElement statusElement = jsonObject.get("status");
        if (statusElement != null) {
            response.status = statusElement.getAsString();
        }

        JsonElement errorMessageElement = jsonObject.get("error_message");
        if (errorMessageElement != null) {
            response.error_message = errorMessageElement.getAsString();
        }

        // Example: {"status":"SUCCESS","result":"none"} gives status SUCCESS, a null error_message
        // and a null result.
        JsonElement resultElement = jsonObject.get("result");
        if (resultElement != null) {
            // A primitive result means no fare data was returned.
            if (resultElement.isJsonPrimitive()) {
                response.result = null;
            } else {
                response.result = context.deserialize(resultElement, fareResultType);
            }
        }
        return response;
    }
}
