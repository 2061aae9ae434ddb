/*
 * Implements the SDK interface over a Retrofit REST client whose server URL comes from a freshly
 * built config object. Construction wires the pieces in order: the config field is set first, then
 * the service field is built from it. The three request methods take a request object and a
 * type-specific listener, and their bodies are empty.
 */
package com.fensabex.railways.sdk.service;

import com.fensabex.railways.sdk.config.IndianRailPnrApiSDKConfig;
import com.fensabex.railways.sdk.interfaces.IndianRailPnrApiSDK;
import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.listener.StationDetailsByNameResponseListener;

import retrofit.RestAdapter;

public class LiveIndianRailPnrApiSDK implements IndianRailPnrApiSDK {

    private IndianRailPnrApiSDKConfig config = new IndianRailPnrApiSDKConfig();
    /**
     * Field initializers run in textual order, so this line sees the config set above; placing it
     * before config would make getRemoteAPIService read a null config.
     */
    private IndianRailPnrAPIService service = getRemoteAPIService();

    private IndianRailPnrAPIService getRemoteAPIService() {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setServer(config.getServiceUrl());

        RestAdapter restAdapter = builder.build();
        // FULL logs the headers and bodies of every request and response made through the
        // generated service.
        restAdapter.setLogLevel(RestAdapter.LogLevel.FULL);
        // Retrofit builds a runtime implementation of the IndianRailPnrAPIService interface, bound
        // to the configured server.
        return restAdapter.create(IndianRailPnrAPIService.class);
    }


    @Override
    public void getPnrStatus(IndianRailServiceRequest indianRailServiceRequest, PnrServiceResponseListener pnrServiceResponseListener) {

    }

    @Override
    public void getSeatAvailability(IndianRailServiceRequest indianRailServiceRequest, SeatAvailabilityResponseListener seatAvailabilityResponseListener) {

    }

    @Override
    public void getStationDetailsByName(IndianRailServiceRequest indianRailServiceRequest, StationDetailsByNameResponseListener stationDetailsByNameResponseListener) {

    }
}
