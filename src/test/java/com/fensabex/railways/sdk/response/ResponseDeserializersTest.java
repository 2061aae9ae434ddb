/*
 * Builds a single Gson with a custom deserializer for each response type and checks how each one
 * handles JSON of different shapes. Stations are read from a top-level array, and any other shape
 * gives null. Responses whose result is an object fill it in, but a primitive result leaves result
 * null and still keeps status. The fare response also tolerates missing fields. No network or
 * Android code takes part, so these run as plain JUnit.
 */
package com.fensabex.railways.sdk.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class ResponseDeserializersTest {

    /**
     * Each deserializer applies only to the class it is registered for; nested types still go
     * through Gson's default reflection.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(StationsResponse.class, new StationsResponseDeserializer())
            .registerTypeAdapter(SeatAvailabilityResponse.class, new SeatAvailabilityResponseDeserializer())
            .registerTypeAdapter(TrainRouteResponse.class, new TrainRouteResponseDeserializer())
            .registerTypeAdapter(PnrResponse.class, new PnrResponseDeserializer())
            .registerTypeAdapter(LiveStatusResponse.class, new LiveStatusResponseDeserializer())
            .registerTypeAdapter(FareResponse.class, new FareResponseDeserializer())
            .create();

    @Test
    public void stationsAreReadFromAnArrayAndAnythingElseGivesNull() {
        StationsResponse stations = gson.fromJson("[{\"code\":\"NDLS\",\"name\":\"New Delhi\"}]", StationsResponse.class);
        assertEquals("New Delhi", stations.result.get(0).name);
        // An error object in place of the array yields a null StationsResponse, not an empty one,
        // so callers must handle null.
        assertNull(gson.fromJson("{\"error\":\"no key\"}", StationsResponse.class));
    }

    @Test
    public void objectResultsAreReadAndAPrimitiveResultLeavesNullWithTheStatus() {
        PnrResponse pnr = gson.fromJson("{\"status\":\"OK\",\"result\":{\"pnr\":\"1234567890\","
                + "\"passengers\":[{\"coach\":\"S1\",\"currentstatus\":\"CNF\"}]}}", PnrResponse.class);
        assertEquals("CNF", pnr.result.passengers.get(0).currentstatus);
        // A string result still keeps status. ErrorDetectorHelperTest shows that a null result
        // then makes the status the error text.
        PnrResponse noPnr = gson.fromJson("{\"status\":\"INVALID\",\"result\":\"none\"}", PnrResponse.class);
        assertEquals("INVALID", noPnr.status);
        assertNull(noPnr.result);

        SeatAvailabilityResponse seats = gson.fromJson("{\"status\":\"OK\",\"result\":{\"seats\":"
                + "[{\"date\":\"1-1-2027\",\"seat\":\"AVAILABLE 12\"}]}}", SeatAvailabilityResponse.class);
        assertEquals("AVAILABLE 12", seats.result.seats.get(0).seat);
        // A numeric 0 as result also leaves result null for the seat, route and live status types.
        assertNull(gson.fromJson("{\"status\":\"X\",\"result\":0}", SeatAvailabilityResponse.class).result);
        assertNull(gson.fromJson("{\"status\":\"X\",\"result\":0}", TrainRouteResponse.class).result);
        assertNull(gson.fromJson("{\"status\":\"X\",\"result\":0}", LiveStatusResponse.class).result);
    }

    @Test
    public void fareToleratesMissingFieldsAndReadsTheFares() {
        // An empty object gives a FareResponse whose fields are null, not a null response.
        FareResponse empty = gson.fromJson("{}", FareResponse.class);
        assertNull(empty.status);
        assertNull(empty.result);

        FareResponse fare = gson.fromJson("{\"status\":\"OK\",\"error_message\":\"\",\"result\":"
                + "{\"trainno\":\"12951\",\"fare\":[{\"cls\":\"3A\",\"fare\":1450}]}}", FareResponse.class);
        assertEquals(1450, fare.result.fare.get(0).fare);
        // An empty error_message stays as an empty string and is not turned into null.
        assertEquals("", fare.error_message);
    }
}
