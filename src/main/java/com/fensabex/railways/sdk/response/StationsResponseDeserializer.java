package com.fensabex.railways.sdk.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom Station Deserialiser class
 */
public class StationsResponseDeserializer implements JsonDeserializer<StationsResponse> {

    private JsonDeserializationContext context;

    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the
     * specified type.
     *
     * @param json    The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @param context
     * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T},
     * or null if json is not an array
     * @throws JsonParseException if json is not in the expected format of {@code typeOfT}
     */
    @Override
    public StationsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        this.context = context;
        // A non-array body, including an object carrying an error, yields null rather than an
        // exception. Callers must null-check.
        StationsResponse response = null;
        if (json.isJsonArray()) {
            response = createResponseAsArray(json);
        }
        return response;
    }

    /**
     * In case {@param jsonElement } is array
     *
     * @param jsonElement
     * @return

     */
    private StationsResponse createResponseAsArray(JsonElement jsonElement) {
        StationsResponse response = new StationsResponse();
        final JsonArray josnArray = jsonElement.getAsJsonArray();
        final List<StationsResponse.Station> stationList = new ArrayList<>();
        // Delegates element parsing to Gson as a list of Station.
        final Type stationListTypeList = new TypeToken<List<StationsResponse.Station>>() {
        }.getType();
        // The parsed list is copied into a new ArrayList. An empty JSON array gives an empty list,
        // not null.
        stationList.addAll(context.deserialize(josnArray, stationListTypeList));
        response.result = stationList;
        return response;
    }
}
