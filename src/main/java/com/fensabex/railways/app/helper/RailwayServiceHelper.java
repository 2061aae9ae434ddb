/*
 * Started Android service that runs one railway API call per start command on a background thread.
 * onStartCommand injects the SDK and the shared service request from IndianRailObjectGraph, then
 * initiateCommand reads the RequestType from the intent extras. initiateService switches on that
 * type and hands the injected request to the matching SDK method, together with the listener cast
 * to the matching listener type. The intent carries only the type; the request data and the
 * listener come from the injected IndianRailServiceRequest.
 */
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

public class RailwayServiceHelper extends Service {

    @Inject
    IndianRailERailApiSDK indianRailApiSDK;
    @Inject
    IndianRailServiceRequest serviceRequest;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Injection runs on every start, before the fields are read, so each command uses whatever
        // the object graph supplies at that moment.
        IndianRailObjectGraph.getObjectGraph().inject(this);
        if (intent != null) {
            initiateCommand(intent);
            // START_STICKY lets the system recreate the service after it is killed, and it then
            // delivers a null intent, which the else branch handles.
            return START_STICKY;
        } else {
            // With no intent there is nothing to dispatch, so the default return value of the
            // superclass is used.
            return super.onStartCommand(null, flags, startId);
        }
    }

    public void initiateCommand(Intent intent) {
        // The type travels as a Serializable extra under the key "requesttype" and is cast back to
        // the enum here.
        final RequestType requestType = (RequestType) intent
                .getExtras().getSerializable("requesttype");
        // The listener is read on the calling thread before the worker starts, so later changes to
        // the request's listener do not affect this call.
        final BaseResponseListener listener = this.serviceRequest
                .getListener();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Inside run, serviceRequest refers to the service's field, so it is read when the
                // thread runs rather than when the thread is created.
                initiateService(requestType, serviceRequest,
                        listener);
            }
        });
        thread.start();
    }

    // call the service based on the type of request
    private void initiateService(RequestType requestType,
                                 IndianRailServiceRequest serviceRequest,
                                 BaseResponseListener listener) {
        // Switching on a null requestType throws a NullPointerException on the worker thread. Each
        // case casts the listener to the subtype its SDK method needs, so a mismatched listener
        // throws ClassCastException. For example, type PNR with a fare listener fails at the cast.
        switch (requestType) {

            // STATIONS is the only case that passes no request, because getStations takes only a
            // listener.
            case STATIONS:
                initiateGetStationsList(listener);
                break;
            case SEAT_AVAILABILITY:
                initiateGetSeatAvailabilty(serviceRequest, (SeatAvailabilityResponseListener) listener);
                break;
            case PNR:
                initiateGetPnrStatus(serviceRequest, (PnrServiceResponseListener) listener);
                break;
            case TRAINS:
                initiateGetTrainsBetweenStations(serviceRequest, (TrainsBetweenStationsResponseListener) listener);
                break;
            case ROUTE:
                initiateTainRoute(serviceRequest, (TrainRouteResponseListener) listener);
                break;
            case LIVE_STATUS:
                initiateLiveStatus(serviceRequest, (LiveStatusResponseListener) listener);
                break;
            case FARE:
                initiateFare(serviceRequest, (FareResponseListener) listener);
                break;
            case CANCELLED_TRAINS:
                initiateCancelledTrains(serviceRequest, (CancelledTrainsResponseListener) listener);
                break;
            case RESCHEDULED_TRAINS:
                initiateRescheduledTrains(serviceRequest, (RescheduledTrainsResponseListener) listener);
                break;
            // Any other request type starts no call, and no listener is notified.
            default:
                break;
        }
    }

    /**
     * Each initiate method below forwards its arguments unchanged to one SDK call, so any
     * threading of the callbacks is decided by the SDK.
     */
    private void initiateTainRoute(IndianRailServiceRequest serviceRequest, TrainRouteResponseListener listener) {
        this.indianRailApiSDK.getRoute(serviceRequest, listener);
    }

    private void initiateGetTrainsBetweenStations(IndianRailServiceRequest serviceRequest, TrainsBetweenStationsResponseListener listener) {
        this.indianRailApiSDK.getTrainsBetweenStations(serviceRequest, listener);
    }

    private void initiateGetPnrStatus(IndianRailServiceRequest serviceRequest, PnrServiceResponseListener listener) {
        this.indianRailApiSDK.getPnrStatus(serviceRequest, listener);
    }

    private void initiateGetStationsList(BaseResponseListener listener) {
        this.indianRailApiSDK.getStations((StationListResponseListener) listener);
    }

    private void initiateGetSeatAvailabilty(IndianRailServiceRequest request, SeatAvailabilityResponseListener listener) {
        this.indianRailApiSDK.getSeatAvailability(request, listener);
    }

    private void initiateLiveStatus(IndianRailServiceRequest serviceRequest, LiveStatusResponseListener listener) {
        this.indianRailApiSDK.getLiveStatus(serviceRequest, listener);
    }

    private void initiateFare(IndianRailServiceRequest serviceRequest, FareResponseListener listener) {
        this.indianRailApiSDK.getFare(serviceRequest, listener);
    }

    private void initiateCancelledTrains(IndianRailServiceRequest serviceRequest, CancelledTrainsResponseListener listener) {
        this.indianRailApiSDK.getCancelledTrains(serviceRequest, listener);
    }

    private void initiateRescheduledTrains(IndianRailServiceRequest serviceRequest, RescheduledTrainsResponseListener listener) {
        this.indianRailApiSDK.getRescheduledTrains(serviceRequest, listener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

}
