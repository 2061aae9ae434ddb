/*
 * Implements the SDK over the query-based Retrofit service. Field initializers build one service
 * per instance. The config supplies the base URL and API key, the error handler turns failures
 * into RailAPIException, and the Gson converter uses custom deserializers for six response types.
 * Each public method reads what it needs from the request and calls the service synchronously on
 * the caller's thread. It then passes the decoded response to the ErrorDetectorHelper method for
 * its type, which calls onSuccess or onFailure. A RailAPIException goes to the listener's onError
 * instead. getStations skips the helper, so it has no onFailure path.
 */
package com.fensabex.railways.sdk.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fensabex.railways.sdk.config.IndianRailERailApiSDKConfig;
import com.fensabex.railways.sdk.listener.CancelledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.FareResponseListener;
import com.fensabex.railways.sdk.listener.LiveStatusResponseListener;
import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.listener.RescheduledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.listener.StationListResponseListener;
import com.fensabex.railways.sdk.listener.TrainRouteResponseListener;
import com.fensabex.railways.sdk.listener.TrainsBetweenStationsResponseListener;
import com.fensabex.railways.sdk.response.CancelledTrainsResponse;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.FareResponseDeserializer;
import com.fensabex.railways.sdk.response.LiveStatusResponse;
import com.fensabex.railways.sdk.response.LiveStatusResponseDeserializer;
import com.fensabex.railways.sdk.response.PnrResponse;
import com.fensabex.railways.sdk.response.PnrResponseDeserializer;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponseDeserializer;
import com.fensabex.railways.sdk.response.StationsResponse;
import com.fensabex.railways.sdk.response.StationsResponseDeserializer;
import com.fensabex.railways.sdk.response.TrainRouteResponse;
import com.fensabex.railways.sdk.response.TrainRouteResponseDeserializer;
import com.fensabex.railways.sdk.response.TrainsResponse;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class LiveIndianRailERailApiSDK extends ErrorDetectorHelper implements IndianRailERailApiSDK {

    /**
     * Field initializers run in textual order, so config and errorHandler are set before
     * getRemoteAPIService reads them. Declaring service above them would make the builder read
     * null fields.
     */
    private IndianRailERailApiSDKConfig config = new IndianRailERailApiSDKConfig();
    private IndianRailERailErrorHandler errorHandler = new IndianRailERailErrorHandler();
    /**
     * Built once when the SDK is constructed and reused for every call.
     */
    private IndianRailERailAPIService service = getRemoteAPIService();


    private IndianRailERailAPIService getRemoteAPIService() {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        // Paths in IndianRailERailAPIService are appended to this base URL.
        builder.setServer(config.getServiceUrl());
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Response types with no registered adapter here, namely TrainsResponse,
        // CancelledTrainsResponse and RescheduleTrainsResponse, use Gson's default reflective
        // mapping.
        gsonBuilder.registerTypeAdapter(StationsResponse.class, new StationsResponseDeserializer());
        gsonBuilder.registerTypeAdapter(SeatAvailabilityResponse.class, new SeatAvailabilityResponseDeserializer());
        gsonBuilder.registerTypeAdapter(TrainRouteResponse.class, new TrainRouteResponseDeserializer());
        gsonBuilder.registerTypeAdapter(PnrResponse.class, new PnrResponseDeserializer());
        gsonBuilder.registerTypeAdapter(LiveStatusResponse.class, new LiveStatusResponseDeserializer());
        gsonBuilder.registerTypeAdapter(FareResponse.class, new FareResponseDeserializer());

        Gson gson = gsonBuilder.create();


        GsonConverter converter = new GsonConverter(gson);
        builder.setConverter(converter);
        // Without this handler, failures would surface as RetrofitError rather than
        // RailAPIException and would escape the catch blocks below.
        builder.setErrorHandler(errorHandler);
        RestAdapter restAdapter = builder.build();

        // Request and response logging is switched off for every call made through this adapter.
        restAdapter.setLogLevel(RestAdapter.LogLevel.NONE);
        return restAdapter.create(IndianRailERailAPIService.class);
    }


    @Override
    public void getStations(StationListResponseListener stationListResponseListener) {
        try {
            // The stations response goes straight to onSuccess without the helper's checks, so an
            // error in the body is never reported through onFailure.
            StationsResponse stationsResponse = service.getStations(config.getApiKey());
            stationListResponseListener.onSuccess(stationsResponse);
        } catch (RailAPIException e) {
            // For example, a network failure arrives here carrying NETWORK_ERROR, set by
            // IndianRailERailErrorHandler.
            stationListResponseListener.onError(e.getErrorResponse());
        }
    }

    @Override
    public void getSeatAvailability(IndianRailServiceRequest indianRailServiceRequest, SeatAvailabilityResponseListener responseListener) {
        String trainNumber = indianRailServiceRequest.getTrainNumber();
        String fromStationCode = indianRailServiceRequest.getFromStationCode();
        String toStationCode = indianRailServiceRequest.getToStationCode();
        String quota = indianRailServiceRequest.getQuotaCode();
        String coach = indianRailServiceRequest.getCoachClassCode();
        String dateOfJourney = indianRailServiceRequest.getDateOfJourney();

        try {
            SeatAvailabilityResponse seatAvailabilityResponse = service.getSeatAvailabilty(config.getApiKey(),
                    trainNumber, fromStationCode, toStationCode,
                    quota, coach, dateOfJourney);
            // Hands over the response as decoded, even if null or carrying an error; the helper
            // decides between success and failure.
            super.setCallbacksForSeatAvailabilty(seatAvailabilityResponse, responseListener);
        } catch (RailAPIException e) {
            responseListener.onError(e.getErrorResponse());
        }
    }

    @Override
    public void getPnrStatus(IndianRailServiceRequest indianRailServiceRequest, PnrServiceResponseListener responseListener) {
        String pnr = indianRailServiceRequest.getPnr();
        try {
            PnrResponse pnrResponse = service.getPnrStatus(config.getApiKey(), pnr);
            // The PNR is passed along so a failure reported through onFailure carries it.
            super.setCallbacksForPnrStatus(pnrResponse, responseListener, pnr);
        } catch (RailAPIException e) {
            responseListener.onError(e.getErrorResponse());
        }

    }

    @Override
    public void getTrainsBetweenStations(IndianRailServiceRequest indianRailServiceRequest,
                                         TrainsBetweenStationsResponseListener responseListener) {
        String fromStationCode = indianRailServiceRequest.getFromStationCode();
        String toStationCode = indianRailServiceRequest.getToStationCode();
        try {
            // Only the two station codes are sent; any train number or date in the request is
            // ignored.
            TrainsResponse trainsResponse = service.getTrainsBetweenStations(config.getApiKey(), fromStationCode, toStationCode);
            super.setCallbacksForTrainsBetweenStations(trainsResponse, responseListener);
        } catch (RailAPIException e) {
            responseListener.onError(e.getErrorResponse());
        }

    }

    @Override
    public void getRoute(IndianRailServiceRequest indianRailServiceRequest, TrainRouteResponseListener responseListener) {
        String trainNo = indianRailServiceRequest.getTrainNumber();
        try {
            TrainRouteResponse trainRouteResponse = service.getTrainRoute(config.getApiKey(), trainNo);
            // As with the other queries, a decoded body always goes to the helper, and only
            // RailAPIException reaches onError.
            super.setCallbacksForTrainRoute(trainRouteResponse, responseListener);
        } catch (RailAPIException e) {
            responseListener.onError(e.getErrorResponse());
        }

    }

    @Override
    public void getLiveStatus(IndianRailServiceRequest indianRailServiceRequest, LiveStatusResponseListener responseListener) {

        String trainNumber = indianRailServiceRequest.getTrainNumber();
        String fromStation = indianRailServiceRequest.getFromStationCode();
        String date = indianRailServiceRequest.getDateOfJourney();
        try {
            // Live status sends the from-station and the journey date, but not the to-station.
            LiveStatusResponse liveStatusResponse = service.getLiveStatus(config.getApiKey(), trainNumber, fromStation, date);
            super.setCallbacksForLiveStatus(liveStatusResponse, responseListener);
        } catch (RailAPIException e) {
            responseListener.onError(e.getErrorResponse());
        }


    }


    @Override
    public void getFare(IndianRailServiceRequest indianRailServiceRequest, FareResponseListener responseListener) {
        String trainNumber = indianRailServiceRequest.getTrainNumber();
        String fromStation = indianRailServiceRequest.getFromStationCode();
        String toStation = indianRailServiceRequest.getToStationCode();
        String age = indianRailServiceRequest.getAge();
        String quota = indianRailServiceRequest.getQuotaCode();
        String dateOfJourney = indianRailServiceRequest.getDateOfJourney();
        String coachClassCode = indianRailServiceRequest.getCoachClassCode();
        try {
            FareResponse fareResponse;
            // Written with the literal first, so a null class code does not throw and goes to
            // getFare. "ALL" or "all" selects the all-classes endpoint, which omits the class
            // parameter. Any other value is sent as the class parameter.
            if ("All".equalsIgnoreCase(coachClassCode))
                fareResponse = service.getFareWithAllClasses(config.getApiKey(), trainNumber,
                        fromStation, toStation, age, quota, dateOfJourney);
            else
                fareResponse = service.getFare(config.getApiKey(), trainNumber,
                        fromStation, toStation, age, quota, dateOfJourney, coachClassCode);
            // Both endpoints decode into FareResponse, so one helper call handles either branch,
            // including the negative-fare check.
            super.setCallbacksForFareResponse(fareResponse, responseListener);
        } catch (RailAPIException e) {
            responseListener.onError(e.getErrorResponse());
        }
    }

    @Override
    public void getCancelledTrains(IndianRailServiceRequest serviceRequest, CancelledTrainsResponseListener responseListener) {

        // The request's day code is sent as the date query value.
        String dayOfCancelledTrains = serviceRequest.getDayCode();
        try {
            CancelledTrainsResponse cancelledTrainsResponse = service.getCancelledTrains(config.getApiKey(), dayOfCancelledTrains);
            super.setCallbacksForCancelledTrainsResponse(cancelledTrainsResponse, responseListener);
        } catch (RailAPIException e) {
            responseListener.onError(e.getErrorResponse());
        }
    }

    @Override
    public void getRescheduledTrains(IndianRailServiceRequest serviceRequest, RescheduledTrainsResponseListener responseListener) {
        String dayOfRescheduledTrains = serviceRequest.getDayCode();
        try {
            // Only RailAPIException is caught here; any other exception from the service or
            // listener propagates to the caller.
            RescheduleTrainsResponse rescheduleTrainsResponse = service.getRescheduledTrains(config.getApiKey(), dayOfRescheduledTrains);
            super.setCallbacksForRescheduledTrainsResponse(rescheduleTrainsResponse, responseListener);
        } catch (RailAPIException e) {
            responseListener.onError(e.getErrorResponse());
        }
    }

}
