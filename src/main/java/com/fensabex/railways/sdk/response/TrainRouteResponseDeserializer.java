package com.fensabex.railways.sdk.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TrainRouteResponseDeserializer implements JsonDeserializer<TrainRouteResponse> {

    /**
     * Overwritten by every deserialize call and read only by createResponse during that same call.
     */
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
    public TrainRouteResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        this.context = context;
        return createResponse(json);
    }

    private TrainRouteResponse createResponse(JsonElement jsonElement) {
        TrainRouteResponse response = new TrainRouteResponse();
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        final Type trainRouteResultType = new TypeToken<TrainRouteResponse.TrainRoute>() {
        }.getType();
        // Both "status" and "result" must be present. JsonObject.get returns null for a missing
        // member, and the next call on it throws NullPointerException.
        response.status = jsonObject.get("status").getAsString();
        // A primitive result is treated as no route and leaves result null.
        if (jsonObject.get("result").isJsonPrimitive()) {
            response.result = null;
        } else {
            // Objects go through the context, so nested types use the adapters registered with
            // Gson. An explicit JSON null is not primitive and also comes back as null.
            response.result = context.deserialize(jsonObject.get("result"), trainRouteResultType);
        }
        return response;
    }
}
