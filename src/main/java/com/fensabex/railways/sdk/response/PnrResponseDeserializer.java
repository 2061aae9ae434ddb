package com.fensabex.railways.sdk.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PnrResponseDeserializer implements JsonDeserializer<PnrResponse> {

    private JsonDeserializationContext context;

    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the
     * specified type.
     *
     * @param json    The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @param context
     * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
     * @throws JsonParseException if json is not in the expected format of {@code typeOfT}
     */
    @Override
    public PnrResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        this.context = context;
        return createResponse(json);
    }

    private PnrResponse createResponse(JsonElement jsonElement) {
        PnrResponse response = new PnrResponse();
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        final Type pnrResultType = new TypeToken<PnrResponse.PnrDetails>() {
        }.getType();
        response.status = jsonObject.get("status").getAsString();
        // A primitive result, for example an error string, leaves result null. Callers then need
        // status to know why.
        if (jsonObject.get("result").isJsonPrimitive()) {
            response.result = null;
        } else {
            response.result = context.deserialize(jsonObject.get("result"), pnrResultType);
        }
        return response;
    }
}
