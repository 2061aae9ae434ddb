/*
 * Defines the callback-style face of the rail service. Each operation takes an
 * IndianRailServiceRequest carrying its inputs and a listener typed to that operation. Results
 * come back through the listener rather than a return value. LiveIndianRailERailApiSDK implements
 * it by calling the Retrofit service and routing decoded responses through ErrorDetectorHelper.
 */
package com.fensabex.railways.sdk.service;

import com.fensabex.railways.sdk.interfaces.RailAPISdk;
import com.fensabex.railways.sdk.listener.CancelledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.FareResponseListener;
import com.fensabex.railways.sdk.listener.LiveStatusResponseListener;
import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.listener.RescheduledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.listener.StationListResponseListener;
import com.fensabex.railways.sdk.listener.TrainRouteResponseListener;
import com.fensabex.railways.sdk.listener.TrainsBetweenStationsResponseListener;

public interface IndianRailERailApiSDK extends RailAPISdk {
    /**
     * Takes no request object, since the station list needs only the API key.
     */
    public void getStations(StationListResponseListener stationListResponseListener);

    /**
     * The implementation reads train number, both station codes, quota, coach class and journey
     * date from the request.
     */
    public void getSeatAvailability(IndianRailServiceRequest indianRailServiceRequest, SeatAvailabilityResponseListener responseListener);

    /**
     * Only the PNR is read from the request.
     */
    public void getPnrStatus(IndianRailServiceRequest indianRailServiceRequest, PnrServiceResponseListener responseListener);

    public void getTrainsBetweenStations(IndianRailServiceRequest indianRailServiceRequest, TrainsBetweenStationsResponseListener responseListener);

    public void getRoute(IndianRailServiceRequest indianRailServiceRequest, TrainRouteResponseListener responseListener);

    public void getLiveStatus(IndianRailServiceRequest indianRailServiceRequest, LiveStatusResponseListener responseListener);

    /**
     * A coach class code of "All", in any letter case, asks for fares in all classes.
     */
    public void getFare(IndianRailServiceRequest indianRailServiceRequest, FareResponseListener responseListener);

    /**
     * Both this and the rescheduled query read only the request's day code.
     */
    public void getCancelledTrains(IndianRailServiceRequest indianRailServiceRequest, CancelledTrainsResponseListener responseListener);
    public void getRescheduledTrains(IndianRailServiceRequest indianRailServiceRequest, RescheduledTrainsResponseListener responseListener);

}
