package com.fensabex.railways.sdk.request;

/**
 * Type of requests that api supports.
 */
public enum RequestType {
    /**
     * Lists the kinds of request the SDK can make, one constant per call kind.
     */
    SEAT_AVAILABILITY,
    STATION_DETAILS_BY_NAME,
    STATIONS,
    TRAINS,
    PNR,
    LIVE_STATUS,
    FARE,
    ROUTE,
    DIVERTED_TRAINS,
    CANCELLED_TRAINS,
    RESCHEDULED_TRAINS
}
