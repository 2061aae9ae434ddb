/*
 * Declares the synchronous Retrofit endpoints of the rail service. Each is a GET whose inputs
 * travel as query parameters, with the API key first, sent as "key". Retrofit builds the
 * implementation at runtime from these annotations. The base URL, Gson converter and error handler
 * come from the RestAdapter built in LiveIndianRailERailApiSDK. That error handler turns each
 * RetrofitError into a RailAPIException, so every method declares that exception and callers can
 * catch it directly.
 */
package com.fensabex.railways.sdk.service;

import com.fensabex.railways.sdk.response.CancelledTrainsResponse;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.LiveStatusResponse;
import com.fensabex.railways.sdk.response.PnrResponse;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.response.StationsResponse;
import com.fensabex.railways.sdk.response.TrainRouteResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;

import retrofit.http.GET;
import retrofit.http.Query;

public interface IndianRailERailAPIService {

    /**
     * This is the only endpoint that takes no input beyond the key.
     */
    @GET("/stations/")
    public StationsResponse getStations(@Query("key") String key) throws RailAPIException;

    /**
     * The Java parameter classCode is sent under the query name "class", which Java reserves as a
     * keyword and so cannot be a parameter name.
     */
    @GET("/seats/")
    public SeatAvailabilityResponse getSeatAvailabilty(@Query("key") String key,
                                                       @Query("trainno") String trainno,
                                                       @Query("stnfrom") String stnfrom,
                                                       @Query("stnto") String stnto,
                                                       @Query("quota") String quota,
                                                       @Query("class") String classCode,
                                                       @Query("date") String date) throws RailAPIException;

    /**
     * Unlike the other paths here, this one has no trailing slash.
     */
    @GET("/pnr")
    public PnrResponse getPnrStatus(@Query("key") String key, @Query("pnr") String pnr) throws RailAPIException;

    @GET("/trains/")
    public TrainsResponse getTrainsBetweenStations(@Query("key") String key, @Query("stnfrom") String stnfrom, @Query("stnto") String stnto) throws RailAPIException;

    @GET("/route/")
    public TrainRouteResponse getTrainRoute(@Query("key") String key, @Query("trainno") String trainno) throws RailAPIException;

    @GET("/live/")
    public LiveStatusResponse getLiveStatus(@Query("key") String key, @Query("trainno") String trainno,
                                            @Query("stnfrom") String stnfrom, @Query("date") String date) throws RailAPIException;

    /**
     * Sends the class query parameter, which asks for a single coach class.
     */
    @GET("/fare/")
    public FareResponse getFare(@Query("key") String key, @Query("trainno") String trainno,
                                @Query("stnfrom") String stnfrom, @Query("stnto") String stnto,
                                @Query("age") String age, @Query("quota") String quota,
                                @Query("date") String date, @Query("class") String classCode) throws RailAPIException;


    /**
     * Shares the /fare/ path with getFare but leaves out the class parameter entirely. The SDK
     * picks this method when the requested class code is "All".
     */
    @GET("/fare/")
    public FareResponse getFareWithAllClasses(@Query("key") String key, @Query("trainno") String trainno,
                                              @Query("stnfrom") String stnfrom, @Query("stnto") String stnto,
                                              @Query("age") String age, @Query("quota") String quota,
                                              @Query("date") String date) throws RailAPIException;

    /**
     * The date value sent here comes from the request's day code, not its journey date.
     */
    @GET("/cancelled/")
    public CancelledTrainsResponse getCancelledTrains(@Query("key") String key, @Query("date") String date) throws RailAPIException;

    /**
     * As with cancelled trains, the SDK fills date from the request's day code.
     */
    @GET("/rescheduled/")
    public RescheduleTrainsResponse getRescheduledTrains(@Query("key") String key, @Query("date") String date) throws RailAPIException;
}
