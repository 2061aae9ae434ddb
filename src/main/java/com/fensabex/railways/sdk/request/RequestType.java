package com.fensabex.railways.sdk.request;

/**
 * Type of requests that api supports.
 */
public enum RequestType {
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
