/*
 * Holds a station search result list of code and name pairs; StationsResponseDeserializer fills
 * only result.
 */
package com.fensabex.railways.sdk.response;

import java.util.List;

/**
 * [ { "code": "MIGH", "name": "Mitigu (50 km)" },
 */
public class StationsResponse extends BaseResponse {

    public static class Station {
        public String code;
        public String name;

        public Station(){}
    }

    public List<Station> result;
}
