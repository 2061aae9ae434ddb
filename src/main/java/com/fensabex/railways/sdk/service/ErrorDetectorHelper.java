/*
 * Turns a decoded service response into one listener call: onSuccess with the whole response, or
 * onFailure with a FailureResponse. Each setCallbacks method tests the response in a fixed order.
 * An error text alongside a non-null result wins first. A missing result then falls back to the
 * status text. Anything else counts as success. Every failure message passes through
 * getDetailedErrorMessage, which swaps a matching error code for its longer text from the Error
 * enum. In LiveIndianRailERailApiSDK, network and HTTP failures are caught before these methods
 * are reached, so only decoded bodies arrive here.
 */
package com.fensabex.railways.sdk.service;

import android.text.TextUtils;

import com.fensabex.railways.app.presenters.enums.Error;
import com.fensabex.railways.sdk.listener.CancelledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.FareResponseListener;
import com.fensabex.railways.sdk.listener.LiveStatusResponseListener;
import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.listener.RescheduledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.listener.TrainRouteResponseListener;
import com.fensabex.railways.sdk.listener.TrainsBetweenStationsResponseListener;
import com.fensabex.railways.sdk.response.CancelledTrainsResponse;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.LiveStatusResponse;
import com.fensabex.railways.sdk.response.PnrResponse;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.response.TrainRouteResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;

public class ErrorDetectorHelper {

    protected void setCallbacksForSeatAvailabilty(SeatAvailabilityResponse seatAvailabilityResponse,
                                                  SeatAvailabilityResponseListener responseListener) {

        // The error text checked here sits inside result, unlike the trains, route and live status
        // checks, which read a top-level error field.
        if (seatAvailabilityResponse != null && seatAvailabilityResponse.result != null && !TextUtils.isEmpty(seatAvailabilityResponse.result.error)) {
            // When seats are present, the first seat entry's seat text is reported instead of
            // result.error. For example, a response with an error and two seats reports
            // seats.get(0).seat.
            if (seatAvailabilityResponse.result.seats != null && seatAvailabilityResponse.result.seats.size() > 0)
                responseListener.onFailure(createFailureResponse(seatAvailabilityResponse.result.seats.get(0).seat));
            else
                responseListener.onFailure(createFailureResponse(seatAvailabilityResponse.result.error));

        } else if (seatAvailabilityResponse != null && seatAvailabilityResponse.result == null) {
            // A response that decoded without a result reports its status text as the failure
            // message.
            responseListener.onFailure(createFailureResponse(seatAvailabilityResponse.status));

        } else {
            // This branch is also reached when the response itself is null, so onSuccess can
            // receive null.
            responseListener.onSuccess(seatAvailabilityResponse);
        }

    }

    protected void setCallbacksForPnrStatus(PnrResponse pnrResponse, PnrServiceResponseListener responseListener,
                                            String pnr) {

        // The PNR handed in by the caller is carried into the FailureResponse, so the failure can
        // be matched to the query that produced it.
        if (pnrResponse != null && pnrResponse.result != null && !TextUtils.isEmpty(pnrResponse.result.error)) {
            responseListener.onFailure(createFailureResponse(pnrResponse.result.error, pnr));

        } else if (pnrResponse != null && pnrResponse.result == null) {
            // As with seats, a missing result reports the status text, still paired with the PNR.
            responseListener.onFailure(createFailureResponse(pnrResponse.status, pnr));

        } else {
            responseListener.onSuccess(pnrResponse);
        }

    }

    protected void setCallbacksForTrainsBetweenStations(TrainsResponse trainsResponse,
                                                        TrainsBetweenStationsResponseListener responseListener) {
        // The error branch needs both a non-null result and a non-empty top-level error. An error
        // with a null result falls to the next branch and reports status instead of the error
        // text.
        if (trainsResponse != null && trainsResponse.result != null && !TextUtils.isEmpty(trainsResponse.error))
            responseListener.onFailure(createFailureResponse(trainsResponse.error));
        else if (trainsResponse != null && trainsResponse.result == null)
            responseListener.onFailure(createFailureResponse(trainsResponse.status));
        else
            responseListener.onSuccess(trainsResponse);

    }

    protected void setCallbacksForTrainRoute(TrainRouteResponse trainsRouteResponse,
                                             TrainRouteResponseListener responseListener) {
        // The same three-way order as the trains check applies, reading the top-level error and
        // status of the route response.
        if (trainsRouteResponse != null && trainsRouteResponse.result != null && !TextUtils.isEmpty(trainsRouteResponse.error))
            responseListener.onFailure(createFailureResponse(trainsRouteResponse.error));
        else if (trainsRouteResponse != null && trainsRouteResponse.result == null)
            responseListener.onFailure(createFailureResponse(trainsRouteResponse.status));
        else
            responseListener.onSuccess(trainsRouteResponse);

    }

    protected void setCallbacksForLiveStatus(LiveStatusResponse liveStatusResponse,
                                             LiveStatusResponseListener responseListener) {
        // The same three-way order applies to the live status response.
        if (liveStatusResponse != null && liveStatusResponse.result != null && !TextUtils.isEmpty(liveStatusResponse.error))
            responseListener.onFailure(createFailureResponse(liveStatusResponse.error));
        else if (liveStatusResponse != null && liveStatusResponse.result == null)
            responseListener.onFailure(createFailureResponse(liveStatusResponse.status));
        else
            responseListener.onSuccess(liveStatusResponse);

    }

    protected void setCallbacksForFareResponse(FareResponse fareResponse, FareResponseListener responseListener) {
        // Four failure cases are tried before success. When result is null, a non-empty
        // error_message wins over status. Only the first fare entry is checked for a negative
        // amount. Example: a non-null result, an empty error_message and fare.get(0).fare of -150
        // skip the first three branches. The fourth branch then reports "Sorry, Invalid Entry",
        // after the Error lookup.
        if (fareResponse != null && fareResponse.result != null && !TextUtils.isEmpty(fareResponse.error_message))
            responseListener.onFailure(createFailureResponse(fareResponse.error_message));
        else if (fareResponse != null && fareResponse.result == null && !TextUtils.isEmpty(fareResponse.error_message))
            responseListener.onFailure(createFailureResponse(fareResponse.error_message));
        else if (fareResponse != null && fareResponse.result == null && TextUtils.isEmpty(fareResponse.error_message))
            responseListener.onFailure(createFailureResponse(fareResponse.status));
        else if (fareResponse != null && fareResponse.result != null && fareResponse.result.fare != null
                && fareResponse.result.fare.size() > 0 && fareResponse.result.fare.get(0).fare < 0)
            responseListener.onFailure(createFailureResponse("Sorry, Invalid Entry"));
        else
            responseListener.onSuccess(fareResponse);

    }

    protected void setCallbacksForCancelledTrainsResponse(CancelledTrainsResponse cancelledTrainsResponse,
                                                          CancelledTrainsResponseListener responseListener) {
        // The cancelled and rescheduled checks read error_message rather than error.
        if (cancelledTrainsResponse != null && cancelledTrainsResponse.result != null
                && !TextUtils.isEmpty(cancelledTrainsResponse.error_message))
            responseListener.onFailure(createFailureResponse(cancelledTrainsResponse.error_message));
        else if (cancelledTrainsResponse != null && cancelledTrainsResponse.result == null)
            responseListener.onFailure(createFailureResponse(cancelledTrainsResponse.status));
        else
            responseListener.onSuccess(cancelledTrainsResponse);

    }

    protected void setCallbacksForRescheduledTrainsResponse(RescheduleTrainsResponse rescheduleTrainsResponse,
                                                            RescheduledTrainsResponseListener responseListener) {

        if (rescheduleTrainsResponse != null && rescheduleTrainsResponse.result != null
                && !TextUtils.isEmpty(rescheduleTrainsResponse.error_message))
            responseListener.onFailure(createFailureResponse(rescheduleTrainsResponse.error_message));
        else if (rescheduleTrainsResponse != null && rescheduleTrainsResponse.result == null)
            responseListener.onFailure(createFailureResponse(rescheduleTrainsResponse.status));
        else
            responseListener.onSuccess(rescheduleTrainsResponse);
    }

    private FailureResponse createFailureResponse(String errorMessage, String pnr) {
        // The lookup is applied before wrapping, so both overloads report the same text for the
        // same code.
        errorMessage = getDetailedErrorMessage(errorMessage);

        return new FailureResponse(errorMessage, pnr);
    }

    private FailureResponse createFailureResponse(String errorMessage) {

        errorMessage = getDetailedErrorMessage(errorMessage);

        return new FailureResponse(errorMessage);
    }

    private String getDetailedErrorMessage(String errorMessage) {
        // This is a linear scan over every Error constant, and the first constant whose getError()
        // matches ignoring case wins. For example, "abc" matches a code of "ABC".
        for (Error error : Error.values()) {
            if (errorMessage.equalsIgnoreCase(error.getError()))
                return error.getErrorDetail();
        }
        // Messages that match no constant pass through unchanged, such as status text or the fixed
        // invalid-entry text.
        return errorMessage;
    }

    /**
     * pnr stays null when the one-argument constructor is used.
     */
    public class FailureResponse {
        /**
         * When built by this helper, this already holds the text after the Error lookup.
         */
        private String error;
        /**
         * Only setCallbacksForPnrStatus fills this, through the two-argument constructor.
         */
        private String pnr;

        public FailureResponse(String error) {
            this.error = error;
        }

        public FailureResponse(String error, String pnr) {
            this.error = error;
            this.pnr = pnr;
        }

        public String getError() {
            return error;
        }

        public String getPnr() {
            return pnr;
        }
    }

}
