package com.fensabex.railways.app.presenters;

import com.fensabex.railways.R;
import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import javax.inject.Inject;

/**
 * Seat availability selection fragment presenter
 */
public class SeatAvailabiltySelectionFragementPresenter extends BaseFragmentPresenter implements SeatAvailabilityResponseListener {

    private final SeatSelectionFragementInterface seatSelectionFragementInterface;

    private final TrainsResponse.Train train;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    /**
     * Unlike the result presenter, this one does not call the view here, so it may be created
     * before the view is ready.
     */
    public SeatAvailabiltySelectionFragementPresenter(String stringTrain, SeatSelectionFragementInterface seatSelectionFragementInterface) {
        this.seatSelectionFragementInterface = seatSelectionFragementInterface;
        // Parsed once. Every train getter and getRunDays read this object.
        this.train = getTrainObject(stringTrain);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        seatSelectionFragementInterface.dismissProgressSpinner();
    }

    /**
     * Trigger to initiate seat availability command
     *
     * @param coachClassCode     coach class code
     * @param sourceStation      source station code
     * @param destinationStation destination station code
     * @param quota              quota code
     * @param dateOfJourney      date of journey in string format
     * @param trainNumber        train number
     */
    public void initiateSeatAvailabilty(String coachClassCode, String sourceStation, String destinationStation, String quota,
                                        String dateOfJourney, String trainNumber) {
        // The type is recorded before the command, the same type passed to initiateCommand.
        setTequestType(RequestType.SEAT_AVAILABILITY);
        request.setListener(this);
        request.setCoachClassCode(coachClassCode);
        request.setFromStationCode(sourceStation);
        request.setToStationCode(destinationStation);
        request.setQuotaCode(quota);
        // The date goes to the request as given. The fare request later leaves it as set here.
        request.setDateOfJourney(dateOfJourney);
        request.setTrainNumber(trainNumber);
        helper.initiateCommand(RequestType.SEAT_AVAILABILITY, request);
    }

    /**
     * Success call back on seat availability response
     *
     * @param response seat availability response object
     */
    @Override
    public void onSuccess(SeatAvailabilityResponse response) {
        // A null answer means no results. The view shows the message given.
        if (response == null) {
            seatSelectionFragementInterface.showError(R.string.error_no_results);
        } else {
            // The result screen takes its data as a string and parses it again in its own
            // presenter.
            String responseString = convertSeatAvailabilityResponseToString(response);
            seatSelectionFragementInterface.launchSeatResultFragment(responseString);
        }
    }

    /**
     * Returns the coach classes of the train
     *
     * @return coach classes
     */
    public String[] getCoachClass() {
        // Only the classes of the train parsed at creation are offered.
        return super.getCoachClass(train);
    }

    /**
     * Returns rail quotas
     *
     * @return rail quotas
     */
    @Override
    public String[] getRailQuotas() {
        return super.getRailQuotas();
    }

    /**
     * Returns first string
     *
     * @param string string to take the first word of
     * @return first word
     */
    @Override
    public String getFirstString(String string) {
        // Only the first word of the string is returned.
        return super.getFirstString(string);
    }

    /**
     * Returns train number
     *
     * @return train number
     */
    public String getTrainNumber() {
        return super.getTrainNumber(train);
    }

    /**
     * Returns train name
     *
     * @return train name
     */
    public String getTrainName() {
        return super.getTrainName(train);
    }

    /**
     * Returns source station
     *
     * @return source station
     */
    public String getFromStation() {
        return super.getFromStation(train);
    }

    /**
     * Returns destination station
     *
     * @return destination station
     */
    public String getToStation() {
        return super.getToStation(train);
    }

    /**
     * Returns source station code
     *
     * @return source station code
     */
    public String getFromStationCode() {
        return super.getFromStationCode(train);
    }

    /**
     * Returns destination station code
     *
     * @return destination station code
     */
    public String getToStationCode() {
        return super.getToStationCode(train);
    }

    /**
     * Returns train run days
     *
     * @return run days as string
     */
    public String getRunDays() {
        // The raw run days are processed here for display. The route list passes them on
        // unprocessed.
        return processRunDays(train.rundays);
    }

    public interface SeatSelectionFragementInterface {

        void launchSeatResultFragment(String response);

        void dismissProgressSpinner();

        void showError(int res);
    }
}
