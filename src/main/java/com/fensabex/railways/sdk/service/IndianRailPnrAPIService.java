/*
 * Declares Retrofit GET endpoints for station lookup by name, seat availability and PNR status.
 * Every input, including the pbapikey and pbapisign values, is substituted into URL path segments
 * rather than sent as query parameters. Each path fixes format/json. Unlike the query-based
 * service interface, none of these methods declares a checked exception.
 */
package com.fensabex.railways.sdk.service;

import com.fensabex.railways.sdk.response.PnrResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.response.StationDetailsByNameResponse;

import retrofit.http.GET;
import retrofit.http.Path;

public interface IndianRailPnrAPIService {

    /**
     * The partial/1 segment is fixed in the path, so callers cannot change it.
     */
    @GET("/station_by_name/name/{name}/partial/1/format/json/pbapikey/{pbapikey}/pbapisign/{pbapisign}")
    public StationDetailsByNameResponse getStationDetailsByName(@Path("name") String name, @Path("pbapikey") String pbapikey, @Path("pbapisign") String pbapisign);

    /**
     * Parameter order differs from the query-based seat method: the train number comes first and
     * the two credential values last, and each name must match its {placeholder}.
     */
    @GET("/check_avail/tnum/{tnum}/fscode/{fscode}/tscode/{tscode}/date/{date}/class/{class}/quota/{quota}/format/json/pbapikey/{pbapikey}/pbapisign/{pbapisign}")
    public SeatAvailabilityResponse getSeatAvailabilty(@Path("tnum") String trainno, @Path("fscode") String fscode,
                                                       @Path("tscode") String tscode,
                                                       @Path("date") String date,
                                                       @Path("class") String classCode,
                                                       @Path("quota") String quota,
                                                       @Path("pbapikey") String pbapikey,
                                                       @Path("pbapisign") String pbapisign);

    @GET("/check_pnr/pnr/{pnr}/format/json/pbapikey/{pbapikey}/pbapisign/{pbapisign}")
    public PnrResponse getPnrStatus(@Path("pnr") String pnr,
                                    @Path("pbapikey") String pbapikey,
                                    @Path("pbapisign") String pbapisign);
}
