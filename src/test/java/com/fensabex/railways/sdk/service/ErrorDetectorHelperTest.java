/*
 * Feeds hand-built responses to ErrorDetectorHelper's setCallbacks methods and records which
 * listener callback each one triggers. This checks the rules that pick the failure text: a server
 * error translated into user text, the status when the result is null, the first seat text, fare
 * errors and negative fares, and success when no rule fires. One Recorder implements every
 * listener and is never cleared. Each assertion therefore reads whatever the call just before it
 * left in the failure or success field.
 */
package com.fensabex.railways.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fensabex.railways.sdk.listener.CancelledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.FareResponseListener;
import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.listener.TrainsBetweenStationsResponseListener;
import com.fensabex.railways.sdk.response.BaseErrorResponse;
import com.fensabex.railways.sdk.response.CancelledTrainsResponse;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.PnrResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ErrorDetectorHelperTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with a fresh helper
     * and recorder.
     */
    private final ErrorDetectorHelper helper = new ErrorDetectorHelper();
    private final Recorder recorder = new Recorder();

    @Test
    public void pnrErrorIsTranslatedAndKeepsThePnr_nullResultReportsStatus_otherwiseSuccess() {
        PnrResponse response = new PnrResponse();
        response.result = new PnrResponse.PnrDetails();
        response.result.error = "invalid pnr no";
        // "invalid pnr no" is mapped to user text, and the PNR passed in is carried on the
        // FailureResponse.
        helper.setCallbacksForPnrStatus(response, recorder, "1234567890");
        assertEquals("Invalid PNR. Please enter a valid PNR", recorder.failure.getError());
        assertEquals("1234567890", recorder.failure.getPnr());

        // With result null, the status "SERVER BUSY" becomes the error text.
        response.result = null;
        response.status = "SERVER BUSY";
        helper.setCallbacksForPnrStatus(response, recorder, "1234567890");
        assertEquals("SERVER BUSY", recorder.failure.getError());

        response.result = new PnrResponse.PnrDetails();
        helper.setCallbacksForPnrStatus(response, recorder, "1234567890");
        // An empty PnrDetails has no error, so the call succeeds, and assertSame shows the same
        // response object is passed through.
        assertSame(response, recorder.success);
    }

    @Test
    public void seatErrorReportsTheFirstSeatTextWhenSeatsCameBack() {
        SeatAvailabilityResponse response = new SeatAvailabilityResponse();
        response.result = new SeatAvailabilityResponse.SeatAvailabilty();
        response.result.error = "Class does not exist for the dstn on this date";
        helper.setCallbacksForSeatAvailabilty(response, recorder);
        assertEquals("This train does not have selected class", recorder.failure.getError());
        // The seat call takes no PNR, so the failure's PNR stays null.
        assertNull(recorder.failure.getPnr());

        SeatAvailabilityResponse.Seats seats = new SeatAvailabilityResponse.Seats();
        seats.seat = "REGRET/WL";
        // Once seats came back, the first seat's text ("REGRET/WL") is reported instead of the
        // mapped message for the error field.
        response.result.seats = new ArrayList<>(Collections.singletonList(seats));
        helper.setCallbacksForSeatAvailabilty(response, recorder);
        assertEquals("REGRET/WL", recorder.failure.getError());
    }

    @Test
    public void trainsErrorWithoutResultReportsTheStatus() {
        TrainsResponse response = new TrainsResponse();
        response.error = "No direct trains";
        response.status = "NO TRAINS";
        // With result null, the status wins even though error is set.
        helper.setCallbacksForTrainsBetweenStations(response, recorder);
        assertEquals("NO TRAINS", recorder.failure.getError());

        // An empty list counts as a result being present, so the error field "No direct trains" is
        // reported instead of the status.
        response.result = new ArrayList<>();
        helper.setCallbacksForTrainsBetweenStations(response, recorder);
        assertEquals("No direct trains", recorder.failure.getError());
    }

    @Test
    public void fareRules_errorMessage_status_negativeFare_success() {
        FareResponse response = new FareResponse();
        response.status = "FAILED";
        response.error_message = "Operation timed out";
        // A time-out message is turned into the server-not-responding text and takes priority over
        // the status "FAILED".
        helper.setCallbacksForFareResponse(response, recorder);
        assertEquals("Sorry, the server is not responding. Please try later.", recorder.failure.getError());

        response.error_message = null;
        helper.setCallbacksForFareResponse(response, recorder);
        // With no error_message, the status itself is reported.
        assertEquals("FAILED", recorder.failure.getError());

        FareResponse.Fare fare = new FareResponse.Fare();
        fare.fare = -1;
        response.result = new FareResponse.FareResult();
        response.result.fare = new ArrayList<>(Collections.singletonList(fare));
        // With a result present, a fare of -1 gives "Sorry, Invalid Entry" even though the status
        // is still "FAILED".
        helper.setCallbacksForFareResponse(response, recorder);
        assertEquals("Sorry, Invalid Entry", recorder.failure.getError());

        fare.fare = 250;
        // A fare of 250 succeeds although the status text still reads "FAILED", so success here
        // does not depend on status.
        helper.setCallbacksForFareResponse(response, recorder);
        assertSame(response, recorder.success);
    }

    @Test
    public void cancelledTrainsUseErrorMessageWithAResultAndStatusWithout() {
        CancelledTrainsResponse response = new CancelledTrainsResponse();
        response.status = "NO TRAINS CANCELLED";
        response.error_message = "ignored";
        helper.setCallbacksForCancelledTrainsResponse(response, recorder);
        // With no result, the status is reported and error_message is passed over.
        assertEquals("NO TRAINS CANCELLED", recorder.failure.getError());

        response.result = new CancelledTrainsResponse.CancelledTrainResult();
        helper.setCallbacksForCancelledTrainsResponse(response, recorder);
        // Once any result is set, even an empty one, error_message "ignored" becomes the failure
        // text.
        assertEquals("ignored", recorder.failure.getError());
    }

    /**
     * Keeps the last failure and the last success in one field across all listener types. onError
     * records nothing, since these tests assert only failures and successes.
     */
    private static class Recorder implements PnrServiceResponseListener, SeatAvailabilityResponseListener,
            TrainsBetweenStationsResponseListener, FareResponseListener, CancelledTrainsResponseListener {
        ErrorDetectorHelper.FailureResponse failure;
        Object success;

        @Override
        public void onError(BaseErrorResponse baseErrorResponse) {
        }

        @Override
        public void onFailure(ErrorDetectorHelper.FailureResponse failureResponse) {
            failure = failureResponse;
        }

        @Override
        public void onSuccess(PnrResponse pnrResponse) {
            success = pnrResponse;
        }

        @Override
        public void onSuccess(SeatAvailabilityResponse seatAvailabilityResponse) {
            success = seatAvailabilityResponse;
        }

        @Override
        public void onSuccess(TrainsResponse trainsResponse) {
            success = trainsResponse;
        }

        @Override
        public void onSuccess(FareResponse fareResponse) {
            success = fareResponse;
        }

        @Override
        public void onSuccess(CancelledTrainsResponse cancelledTrainsResponse) {
            success = cancelledTrainsResponse;
        }
    }
}
