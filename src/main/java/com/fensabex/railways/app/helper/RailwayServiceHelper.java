package com.fensabex.railways.app.helper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fensabex.railways.app.IndianRailObjectGraph;
import com.fensabex.railways.sdk.listener.BaseResponseListener;
import com.fensabex.railways.sdk.listener.CancelledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.FareResponseListener;
import com.fensabex.railways.sdk.listener.LiveStatusResponseListener;
import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.listener.RescheduledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.listener.StationListResponseListener;
import com.fensabex.railways.sdk.listener.TrainRouteResponseListener;
import com.fensabex.railways.sdk.listener.TrainsBetweenStationsResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.service.IndianRailERailApiSDK;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import javax.inject.Inject;

/**
 * Background service that dispatches one railway API call per start command, choosing the SDK
 * method from the "requesttype" extra. It is never bound.
 */
public class RailwayServiceHelper extends Service {

    @Inject
    IndianRailERailApiSDK indianRailApiSDK;
    @Inject
    IndianRailServiceRequest serviceRequest;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Injection runs on every start command, so the two fields are refreshed before each
        // request is read.
        IndianRailObjectGraph.getObjectGraph().inject(this);
        if (intent != null) {
            initiateCommand(intent);
            // START_STICKY lets the system restart the service after it is killed; such a restart
            // may arrive with a null intent, which takes the branch below.
            return START_STICKY;
        } else {
            // A null intent dispatches nothing and falls back to the default start mode.
            return super.onStartCommand(null, flags, startId);
        }
    }

    /**
     * Requires an intent with extras holding a RequestType under "requesttype"; missing extras
     * make getExtras() return null and this throws.
     */
    public void initiateCommand(Intent intent) {
        final RequestType requestType = (RequestType) intent
                .getExtras().getSerializable("requesttype");
        // The listener is read on the calling thread, so the request and listener pair used is the
        // one present when the command arrived.
        final BaseResponseListener serviceResponseListenerUtil = this.serviceRequest
                .getListener();

        // The SDK call runs on a new thread so the service's main thread is not blocked by the
        // network call. Each command starts its own thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initiateService(requestType, serviceRequest,
                        serviceResponseListenerUtil);
            }
        });
        thread.start();
    }

    // call the service based on the type of request
    private void initiateService(RequestType requestType,
                                 IndianRailServiceRequest serviceRequest,
                                 BaseResponseListener serviceResponseListenerUtil) {
        // Each case casts the shared listener to the type its SDK method expects; a listener of
        // another type throws ClassCastException on the worker thread. A null requestType throws
        // NullPointerException here.
        switch (requestType) {

            case STATIONS:
                initiateGetStationsList(serviceResponseListenerUtil);
                break;
            case SEAT_AVAILABILITY:
                initiateGetSeatAvailabilty(serviceRequest, (SeatAvailabilityResponseListener) serviceResponseListenerUtil);
                break;
            case PNR:
                initiateGetPnrStatus(serviceRequest, (PnrServiceResponseListener) serviceResponseListenerUtil);
                break;
            case TRAINS:
                initiateGetTrainsBetweenStations(serviceRequest, (TrainsBetweenStationsResponseListener) serviceResponseListenerUtil);
                break;
            case ROUTE:
                initiateTainRoute(serviceRequest, (TrainRouteResponseListener) serviceResponseListenerUtil);
                break;
            case LIVE_STATUS:
                initiateLiveStatus(serviceRequest, (LiveStatusResponseListener) serviceResponseListenerUtil);
                break;
            case FARE:
                initiateFare(serviceRequest, (FareResponseListener) serviceResponseListenerUtil);
                break;
            case CANCELLED_TRAINS:
                initiateCancelledTrains(serviceRequest, (CancelledTrainsResponseListener) serviceResponseListenerUtil);
                break;
            case RESCHEDULED_TRAINS:
                initiateRescheduledTrains(serviceRequest, (RescheduledTrainsResponseListener) serviceResponseListenerUtil);
                break;
            // Unlisted request types are ignored without any callback to the listener.
            default:
                break;
        }
    }

    private void initiateTainRoute(IndianRailServiceRequest serviceRequest, TrainRouteResponseListener serviceResponseListenerUtil) {
        this.indianRailApiSDK.getRoute(serviceRequest, serviceResponseListenerUtil);
    }

    private void initiateGetTrainsBetweenStations(IndianRailServiceRequest serviceRequest, TrainsBetweenStationsResponseListener serviceResponseListenerUtil) {
        this.indianRailApiSDK.getTrainsBetweenStations(serviceRequest, serviceResponseListenerUtil);
    }

    private void initiateGetPnrStatus(IndianRailServiceRequest serviceRequest, PnrServiceResponseListener serviceResponseListenerUtil) {
        this.indianRailApiSDK.getPnrStatus(serviceRequest, serviceResponseListenerUtil);
    }

    /**
     * The station list call takes no request object, only the listener.
     */
    private void initiateGetStationsList(BaseResponseListener serviceResponseListenerUtil) {
        this.indianRailApiSDK.getStations((StationListResponseListener) serviceResponseListenerUtil);
    }

    private void initiateGetSeatAvailabilty(IndianRailServiceRequest request, SeatAvailabilityResponseListener serviceResponseListenerUtil) {
        this.indianRailApiSDK.getSeatAvailability(request, serviceResponseListenerUtil);
    }

    private void initiateLiveStatus(IndianRailServiceRequest serviceRequest, LiveStatusResponseListener serviceResponseListenerUtil) {
        this.indianRailApiSDK.getLiveStatus(serviceRequest, serviceResponseListenerUtil);
    }

    private void initiateFare(IndianRailServiceRequest serviceRequest, FareResponseListener serviceResponseListenerUtil) {
        this.indianRailApiSDK.getFare(serviceRequest, serviceResponseListenerUtil);
    }

    private void initiateCancelledTrains(IndianRailServiceRequest serviceRequest, CancelledTrainsResponseListener serviceResponseListenerUtil) {
        this.indianRailApiSDK.getCancelledTrains(serviceRequest, serviceResponseListenerUtil);
    }

    private void initiateRescheduledTrains(IndianRailServiceRequest serviceRequest, RescheduledTrainsResponseListener serviceResponseListenerUtil) {
        this.indianRailApiSDK.getRescheduledTrains(serviceRequest, serviceResponseListenerUtil);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through startService.
        return null;
    }

}
