package com.fensabex.railways.sdk.response;

import java.util.List;

/***
 * { "response_code": 200, "stations": [ { "about_text": "2007-12-02", "name": "KHARARBAZAR",
 * "about_link": null, "state": "West Bengal", "code": "KXB", "location": { "lat": 22.75898,
 * "lng": 88.38202 }, "zip": null, "railway_zone": "ER" } ] }
 */
public class StationDetailsByNameResponse extends BaseErrorResponse {

    /**
     * Numeric code from the body, e.g. 200 in the sample, separate from the HTTP status.
     */
    public int response_code;
    public List<Stations> stations;

    public class Stations {
        public String about_text;
        public String name;
        public String about_link;
        public String state;
        public String code;
        /**
         * zip and about_link may be JSON null, as in the sample.
         */
        public String zip;
        public String railway_zone;
        public StationLocation location;

    }

    public class StationLocation{
        public double lat;
        public double lng;

    }

}
