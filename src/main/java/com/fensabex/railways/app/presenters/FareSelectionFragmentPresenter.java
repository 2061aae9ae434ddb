package com.fensabex.railways.app.presenters;

import com.fensabex.railways.R;
import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.presenters.enums.Age;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.FareResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import javax.inject.Inject;

/**
 * Fare selection fragment presenter class
 */
public class FareSelectionFragmentPresenter extends BaseFragmentPresenter implements FareResponseListener {

    private final FareSelectionPresenterInterface fareSelectionPresenterInterface;

    private final TrainsResponse.Train train;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    public FareSelectionFragmentPresenter(String stringTrain, FareSelectionPresenterInterface fareSelectionPresenterInterface) {
        this.fareSelectionPresenterInterface = fareSelectionPresenterInterface;
        this.train = getTrainObject(stringTrain);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        fareSelectionPresenterInterface.dismissProgressSpinner();
    }

    /**
     * Trigger to perform fare calculation
     *
     * @param coachClassCode   coach class code in string format
     * @param sourceStation    source station code in string format
     * @param destinationStation  destination station code in string format
     * @param quota            quota type in string format
     * @param dateOfJourney    date of journey in string format
     * @param age              age group in string format
     */
    public void initiateFareRequest(String coachClassCode, String sourceStation, String destinationStation, String quota,
                                    String dateOfJourney, String age) {
        setTequestType(RequestType.FARE);
        request.setListener(this);
        request.setCoachClassCode(coachClassCode);
        request.setFromStationCode(sourceStation);
        request.setToStationCode(destinationStation);
        request.setQuotaCode(quota);
        request.setDateOfJourney(dateOfJourney);
        request.setAge(getAgeCode(age));
        request.setTrainNumber(train.trainno);
        helper.initiateCommand(RequestType.FARE, request);
    }

    /**
     * Returns the coach classes of the train for fare selection
     *
     * @return coach classes
     */
    public String[] getCoachClass() {
        return super.getCoachClassForFare(train);
    }

    /**
     * Returns rail quota from list
     *
     * @return rail quota
     */
    @Override
    public String[] getRailQuotas() {
        return super.getRailQuotas();
    }

    /**
     * Returns age group array
     *
     * @return age group array
     */
    public String[] getAgeGroups() {
        return super.getAgeGroup();
    }

    /**
     * Returns train number from helper function method
     *
     * @return train number
     */
    public String getTrainNumber() {
        return super.getTrainNumber(train);
    }

    /**
     * Returns to station from helper function
     *
     * @return destination station
     */
    public String getToStation() {
        return super.getToStation(train);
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
     * Returns fromStation code from model
     *
     * @return fromStation code
     */
    public String getFromStationCode() {
        return super.getFromStationCode(train);
    }

    /**
     * Returns toStation code from train object
     * @return toStation code
     */
    public String getToStationCode() {
        return super.getToStationCode(train);
    }

    /**
     * Returns train name from train object
     *
     * @return train name
     */
    public String getTrainName() {
        return super.getTrainName(train);
    }

    /**
     * Returns train run days
     *
     * @return run days as string
     */
    public String getRunDays() {
        return processRunDays(train.rundays);
    }

    /**
     * Returns comma separated string of class names
     *
     * @return string of classes
     */
    public String getClassesString() {
        return train.cls;
    }

    /**
     * Returns first string
     *
     * @param coachClassString coach class as string
     * @return coach class code in string format
     */
    @Override
    public String getFirstString(String coachClassString) {
        return super.getFirstString(coachClassString);
    }

    /**
     * Returns age group code for the selected fare
     *
     * @param age age group display string
     * @return code for the given age group
     */
    private String getAgeCode(String age) {

        for (Age ageGroup : Age.values()) {
            if (ageGroup.getDisplayString().equalsIgnoreCase(age)) {
                return ageGroup.name();
            }
        }
        // Unknown or empty input falls back to AD. Null also lands here, because
        // equalsIgnoreCase(null) returns false.
        return Age.AD.name();
    }

    /**
     * Success call back on success response
     *
     * @param response retrieved response
     */
    @Override
    public void onSuccess(FareResponse response) {
        // A response holding exactly one fare of 0 counts as no fare and is shown as an error, the
        // same as a null response. Two entries are still shown even if both are 0.
        if (response == null || (response.result.fare.size() == 1 && response.result.fare.get(0).fare == 0)) {
            fareSelectionPresenterInterface.showErrorMessage(R.string.fare_result_error);
        } else {
            String responseString = convertFareResponseToString(response);
            fareSelectionPresenterInterface.launchFareResultFragmet(responseString);
        }
    }

    public interface FareSelectionPresenterInterface {

        void dismissProgressSpinner();

        void showErrorMessage(int message);

        void launchFareResultFragmet(String response);
    }
}
