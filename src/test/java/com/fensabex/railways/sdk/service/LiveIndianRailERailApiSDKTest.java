/*
 * Runs each LiveIndianRailERailApiSDK call against a local RailApiServer and checks one answered
 * case and one failing case per call. A new server starts on a free port before each test, and its
 * URL reaches the SDK through the system property rail.api.url. Journey dates are worked out from
 * today in the app's "d-MMM-yyyy" form in upper case, so the tests run on any day. Assertions read
 * the Recorder right after each call, so each call has reported through its listener by the time
 * it returns.
 */
package com.fensabex.railways.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.fensabex.railways.sdk.listener.CancelledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.FareResponseListener;
import com.fensabex.railways.sdk.listener.LiveStatusResponseListener;
import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.listener.RescheduledTrainsResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.listener.StationListResponseListener;
import com.fensabex.railways.sdk.listener.TrainRouteResponseListener;
import com.fensabex.railways.sdk.listener.TrainsBetweenStationsResponseListener;
import com.fensabex.railways.sdk.response.BaseErrorResponse;
import com.fensabex.railways.sdk.response.CancelledTrainsResponse;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.LiveStatusResponse;
import com.fensabex.railways.sdk.response.PnrResponse;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.response.StationsResponse;
import com.fensabex.railways.sdk.response.TrainRouteResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;

import standin.RailApiServer;

/**
 * Each SDK call against the stand-in rail API (stubs/java/standin), once answered and once failing.
 * The SDK needs no app, so a plain Application stands in for the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveIndianRailERailApiSDKTest {

    /**
     * Gives the day without padding and an English three-letter month. appDate upper-cases the
     * month, so "Mar" is sent as "MAR".
     */
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("d-MMM-yyyy", Locale.ENGLISH);

    private RailApiServer server;
    private LiveIndianRailERailApiSDK sdk;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the real URL is read back from the server.
        server = RailApiServer.start(0);
        // The property is set before the SDK is built; the wrong-path case below also builds a new
        // SDK after changing it.
        System.setProperty("rail.api.url", server.url());
        sdk = new LiveIndianRailERailApiSDK();
    }

    @After
    public void stopServer() {
        // Clearing the property keeps a stale URL out of later tests in the same JVM.
        System.clearProperty("rail.api.url");
        server.stop();
    }

    private static String appDate(LocalDate date) {
        return date.format(APP_DATE).toUpperCase();
    }

    /**
     * Builds a general-quota adult request for two days ahead. Null train or station values are
     * passed as they are for calls that do not use them.
     */
    private static IndianRailServiceRequest journey(String train, String from, String to) {
        IndianRailServiceRequest request = new IndianRailServiceRequest();
        request.setTrainNumber(train);
        request.setFromStationCode(from);
        request.setToStationCode(to);
        request.setQuotaCode("GN");
        request.setAge("AD");
        request.setDateOfJourney(appDate(LocalDate.now().plusDays(2)));
        return request;
    }

    @Test
    public void stationsListTheDataStations_aWrongPathIsAnUnknownError() {
        Recorder r = new Recorder();
        sdk.getStations(r);
        StationsResponse stations = (StationsResponse) r.success;
        assertEquals("HWH", stations.result.get(0).code);
        assertEquals("HOWRAH JN", stations.result.get(0).name);

        // Appending "/nowhere" sends the call to a path the server does not serve, and this ends
        // in UNKNOWN_ERROR, as the handler gives for a 404.
        System.setProperty("rail.api.url", server.url() + "/nowhere");
        r = new Recorder();
        new LiveIndianRailERailApiSDK().getStations(r);
        assertEquals(IndianRailERailErrorHandler.ErrorType.UNKNOWN_ERROR, r.error.error);
    }

    @Test
    public void seatsForSixRunningDates_missingClassFails_missingTrainIsNoService() {
        Recorder r = new Recorder();
        IndianRailServiceRequest request = journey("12301", "HWH", "NDLS");
        request.setCoachClassCode("2A");
        sdk.getSeatAvailability(request, r);
        SeatAvailabilityResponse seats = (SeatAvailabilityResponse) r.success;
        // Six running dates come back, and the first is the journey date in "dd-MM-yyyy" form, not
        // the request's "d-MMM-yyyy".
        assertEquals(6, seats.result.seats.size());
        assertEquals(LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                seats.result.seats.get(0).date);
        assertEquals("AVAILABLE 18", seats.result.seats.get(0).seat);

        request.setCoachClassCode("SL");
        sdk.getSeatAvailability(request, r);
        // The recorder is reused, so this failure replaces nothing in success; only the failure
        // field is read.
        assertEquals("This train does not have selected class", r.failure.getError());

        request.setTrainNumber(null);
        sdk.getSeatAvailability(request, r);
        // A missing train number is reported through onError as NO_SERVICE, not through onFailure.
        assertEquals(IndianRailERailErrorHandler.ErrorType.NO_SERVICE, r.error.error);
    }

    @Test
    public void pnrWithTwoPassengers_flushedPnrFails() {
        Recorder r = new Recorder();
        IndianRailServiceRequest request = new IndianRailServiceRequest();
        request.setPnr("2415839276");
        sdk.getPnrStatus(request, r);
        PnrResponse pnr = (PnrResponse) r.success;
        assertEquals("HOWRAH RAJDHANI EXPRESS", pnr.result.name);
        assertEquals(2, pnr.result.passengers.size());
        assertEquals("CNF", pnr.result.passengers.get(0).currentstatus);

        request.setPnr("8000000001");
        sdk.getPnrStatus(request, r);
        // The failure keeps its PNR, and PnrAlertsTest expects the same text for 8000000001 in its
        // failure notification.
        assertEquals("Invalid PNR. It has not been generated yet", r.failure.getError());
        assertEquals("8000000001", r.failure.getPnr());
    }

    @Test
    public void trainsPassingBothStationsInOrder_noneTheOtherWayRoundFails() {
        Recorder r = new Recorder();
        sdk.getTrainsBetweenStations(journey(null, "ASN", "CNB"), r);
        TrainsResponse trains = (TrainsResponse) r.success;
        assertEquals(2, trains.result.size());
        TrainsResponse.Train netaji = trains.result.get(1);
        assertEquals("12311", netaji.trainno);
        assertEquals("00:45", netaji.dep);
        assertEquals("13:40", netaji.arr);
        // The travel time is the same-day gap between departure and arrival: 13:40 minus 00:45 is
        // 12:55.
        assertEquals("12:55", netaji.traveltime);
        assertEquals("Tu,Th,Sa", netaji.rundays);
        assertEquals("SL,3A,2A,GN", netaji.cls);

        sdk.getTrainsBetweenStations(journey(null, "NDLS", "BCT"), r);
        // Swapping the direction to NDLS then BCT finds no direct train and reports a failure
        // naming both codes.
        assertEquals("No direct trains between NDLS and BCT", r.failure.getError());
    }

    @Test
    public void routeListsTheStops_unknownTrainFails() {
        Recorder r = new Recorder();
        sdk.getRoute(journey("12951", null, null), r);
        TrainRouteResponse route = (TrainRouteResponse) r.success;
        // The route comes back as three groups, and the first group holds five stations.
        assertEquals(3, route.result.route.size());
        assertEquals(5, route.result.route.get(0).stn.size());
        TrainRouteResponse.Station kota = route.result.route.get(0).stn.get(3);
        assertEquals("KOTA JN", kota.name);
        assertEquals("03:15", kota.arr);
        assertEquals("1", kota.day);

        sdk.getRoute(journey("99999", null, null), r);
        assertEquals("Invalid Train Number", r.failure.getError());
    }

    @Test
    public void liveStatusFromScheduleAndDelay_dayTheTrainDoesNotRunFails() {
        Recorder r = new Recorder();
        IndianRailServiceRequest request = journey("12301", "HWH", null);
        // Live status is asked for today's run, in contrast with journey's default of two days
        // ahead.
        request.setDateOfJourney(appDate(LocalDate.now()));
        sdk.getLiveStatus(request, r);
        LiveStatusResponse.LiveStatusResult live = ((LiveStatusResponse) r.success).result;
        assertEquals("NEW DELHI", live.destname);
        assertEquals("17:15", live.actdep);
        assertEquals("Delayed by 00:25 hrs", live.delayrun);
        assertNotNull(live.statusmsg);

        // TemporalAdjusters.next always gives a Tuesday after today, never today itself, and the
        // failure text repeats the date string exactly as it was sent.
        String tuesday = appDate(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)));
        request = journey("12311", "HWH", null);
        request.setDateOfJourney(tuesday);
        sdk.getLiveStatus(request, r);
        assertEquals("Train 12311 does not run on " + tuesday, r.failure.getError());
    }

    @Test
    public void fareFromDistanceClassQuotaAndAge_classTheTrainLacksFails() {
        Recorder r = new Recorder();
        IndianRailServiceRequest request = journey("12311", "HWH", "CNB");
        request.setCoachClassCode("All");
        // Class "All" returns one fare for each class the train has: four here, with SL first at
        // 554.
        sdk.getFare(request, r);
        FareResponse fare = (FareResponse) r.success;
        assertEquals(4, fare.result.fare.size());
        assertEquals("SL", fare.result.fare.get(0).cls);
        assertEquals(554, fare.result.fare.get(0).fare);

        // Age "CH" with class 3A narrows the answer to a single fare of 755.
        request.setAge("CH");
        request.setCoachClassCode("3A");
        sdk.getFare(request, r);
        fare = (FareResponse) r.success;
        assertEquals(1, fare.result.fare.size());
        assertEquals(755, fare.result.fare.get(0).fare);

        request.setCoachClassCode("1A");
        sdk.getFare(request, r);
        assertEquals("This train does not have selected class", r.failure.getError());
    }

    @Test
    public void cancelledTrainsToday_noneYesterday_badDayFails() {
        Recorder r = new Recorder();
        IndianRailServiceRequest request = new IndianRailServiceRequest();
        request.setDayCode("TD");
        sdk.getCancelledTrains(request, r);
        CancelledTrainsResponse cancelled = (CancelledTrainsResponse) r.success;
        // Day code "TD" returns two cancelled trains; the second one leaves KANPUR CENTRAL at
        // 22:00.
        assertEquals(2, cancelled.result.trains.size());
        assertEquals("KANPUR CENTRAL", cancelled.result.trains.get(1).fromname);
        assertEquals("22:00", cancelled.result.trains.get(1).dep);

        request.setDayCode("YS");
        sdk.getCancelledTrains(request, r);
        // "YS" gives an empty list as a success, and with a new recorder a null failure shows that
        // no failure was reported.
        assertTrue(((CancelledTrainsResponse) r.success).result.trains.isEmpty());
        assertNull(r.failure);

        request.setDayCode("XX");
        sdk.getCancelledTrains(request, r);
        // An unknown day code is reported through onError as NO_SERVICE.
        assertEquals(IndianRailERailErrorHandler.ErrorType.NO_SERVICE, r.error.error);
    }

    @Test
    public void rescheduledTrainsToday_noneYesterday_badDayFails() {
        Recorder r = new Recorder();
        IndianRailServiceRequest request = new IndianRailServiceRequest();
        request.setDayCode("TD");
        sdk.getRescheduledTrains(request, r);
        RescheduleTrainsResponse.RescheduledTrain train = ((RescheduleTrainsResponse) r.success).result.trains.get(0);
        assertEquals("12951", train.trainno);
        assertEquals("02:30", train.rescheduledtime);
        // This recorder is new, so a null failure proves "TD" produced no failure alongside the
        // success.
        assertNull(r.failure);

        request.setDayCode("YS");
        sdk.getRescheduledTrains(request, r);
        assertTrue(((RescheduleTrainsResponse) r.success).result.trains.isEmpty());

        request.setDayCode("XX");
        sdk.getRescheduledTrains(request, r);
        // As with cancelled trains, "XX" is reported through onError as NO_SERVICE.
        assertEquals(IndianRailERailErrorHandler.ErrorType.NO_SERVICE, r.error.error);
    }

    /** Keeps the last answer of each kind. */
    private static class Recorder implements StationListResponseListener, SeatAvailabilityResponseListener,
            PnrServiceResponseListener, TrainsBetweenStationsResponseListener, TrainRouteResponseListener,
            LiveStatusResponseListener, FareResponseListener, CancelledTrainsResponseListener,
            RescheduledTrainsResponseListener {
        /**
         * Each field is overwritten by the next callback of its kind and never cleared, so after a
         * failure, success may still hold an earlier call's response.
         */
        Object success;
        ErrorDetectorHelper.FailureResponse failure;
        BaseErrorResponse error;

        @Override public void onError(BaseErrorResponse baseErrorResponse) { error = baseErrorResponse; }
        @Override public void onFailure(ErrorDetectorHelper.FailureResponse failureResponse) { failure = failureResponse; }
        @Override public void onSuccess(StationsResponse response) { success = response; }
        @Override public void onSuccess(SeatAvailabilityResponse response) { success = response; }
        @Override public void onSuccess(PnrResponse response) { success = response; }
        @Override public void onSuccess(TrainsResponse response) { success = response; }
        @Override public void onSuccess(TrainRouteResponse response) { success = response; }
        @Override public void onSuccess(LiveStatusResponse response) { success = response; }
        @Override public void onSuccess(FareResponse response) { success = response; }
        @Override public void onSuccess(CancelledTrainsResponse response) { success = response; }
        @Override public void onSuccess(RescheduleTrainsResponse response) { success = response; }
    }
}
