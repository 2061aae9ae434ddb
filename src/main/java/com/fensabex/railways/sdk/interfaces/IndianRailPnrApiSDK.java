/*
 * Declares the PNR status, seat availability and station-by-name lookups; each takes an
 * IndianRailServiceRequest and reports its outcome to a listener instead of returning a value.
 */
package com.fensabex.railways.sdk.interfaces;

import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.listener.StationDetailsByNameResponseListener;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

/**
 *  Entry point for accessing Indian rail API. The implementers uses this interface to call different
 *  API.
 *
 */
public interface IndianRailPnrApiSDK extends RailAPISdk {

    void getPnrStatus(IndianRailServiceRequest indianRailServiceRequest,
                      PnrServiceResponseListener pnrServiceResponseListener);

    void getSeatAvailability(IndianRailServiceRequest indianRailServiceRequest,
                             SeatAvailabilityResponseListener responseListener);

    /**
     * This listener does not extend BaseResponseListener, so it has no onFailure and its onError
     * receives a StationDetailsByNameResponse.
     */
    void getStationDetailsByName(IndianRailServiceRequest indianRailServiceRequest,
                                 StationDetailsByNameResponseListener stationDetailsByNameResponseListener);
}
