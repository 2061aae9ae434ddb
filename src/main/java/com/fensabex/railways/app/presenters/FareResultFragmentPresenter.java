package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.presenters.enums.CoachClass;
import com.fensabex.railways.app.presenters.enums.SetterType;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fare result fragment presenter
 */
public class FareResultFragmentPresenter extends BaseFragmentPresenter implements SeatAvailabilityResponseListener {

    private final FareResultPresenterInterface fareResultPresenterInterface;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    private final FareResponse fareResponse;

    public FareResultFragmentPresenter(String response, FareResultPresenterInterface fareResultPresenterInterface) {
        this.fareResultPresenterInterface = fareResultPresenterInterface;
        this.fareResponse = convertFareResponseStringToObject(response);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        fareResultPresenterInterface.hideProgressSpinner();
    }

    /**
     * Returns train number
     *
     * @return train number
     */
    public String getTrainNo() {
        return fareResponse.result.trainno;
    }

    /**
     * Returns age group
     *
     * @return age group
     */
    public String getAge() {
        return fareResponse.result.age;
    }

    /**
     * Returns date of travel in string format
     *
     * @return date of travel
     */
    public String getDateOfTravel() {
        return fareResponse.result.date;
    }

    /**
     * Returns source station code
     *
     * @return source station code
     */
    public String getFromStation() {
        return fareResponse.result.from;
    }

    /**
     * Returns destination station code
     *
     * @return destination station code
     */
    public String getToStation() {
        return fareResponse.result.to;
    }

    /**
     * Returns quota type
     *
     * @return quota type
     */
    public String getQuota() {
        return fareResponse.result.quota;
    }

    /**
     * Returns coach class array code
     *
     * @return coach class array code
     */
    public String[] getClassFromResponse() {
        // Codes are collected in fare list order, so index i here matches getFare().get(i); an
        // empty fare list gives an empty array.
        List<String> classArray = new ArrayList<>();
        for (FareResponse.Fare fare : fareResponse.result.fare) {
            classArray.add(fare.cls);
        }
        return classArray.toArray(new String[classArray.size()]);
    }

    /**
     * Returns coach class array code
     *
     * @return coach class array code
     */
    public String[] getClassCodeToDisplayOnDialog() {
        // Each code is mapped through CoachClass.toString. Order and length match
        // getClassFromResponse, so an index chosen on the dialog maps back to the same code.
        List<String> coachArray = new ArrayList<>();
        String[] coachClassCode = getClassFromResponse();
        for (String coachClass : coachClassCode) {
            coachArray.add(CoachClass.toString(coachClass));
        }
        return coachArray.toArray(new String[coachArray.size()]);
    }

    /**
     * Returns coach class array
     *
     * @return coach class array
     */
    public String[] getClassCodeToDisplayOnDialog(String coachClassString) {
        return super.getCoachClass(coachClassString);
    }

    public String getClassCode(String coachClass) {
        return super.getFirstString(coachClass);
    }

    /**
     * Returns train type
     *
     * @return train type
     */
    public String getTrainType() {
        return fareResponse.result.type;
    }

    /**
     * Returns fare list
     *
     * @return fare list
     */
    public List<FareResponse.Fare> getFare() {
        return fareResponse.result.fare;
    }

    /**
     * Sets quota, coach class, age group and date of journey
     *
     * @param value      value to be set on request
     * @param setterType setter type
     */
    public void setValuesForServiceRequest(String value, SetterType setterType) {
        // Only these four setter types change the injected request; any other value leaves it
        // untouched. Each call overwrites the previous value of the same field.
        switch (setterType) {
            case AGE_GROUP:
                request.setAge(value);
                break;
            case QUOTA:
                request.setQuotaCode(value);
                break;
            case DATE_OF_JOURNEY:
                request.setDateOfJourney(value);
                break;
            case COACH_CLASS:
                request.setCoachClassCode(value);
                break;
        }
    }

    /**
     * Trigger to initatie seat availability command
     */
    public void initiateSeatAvailabilityCommand() {

        setTequestType(RequestType.SEAT_AVAILABILITY);
        String trainNum = getTrainNo();
        String destinationStation = getToStation();
        String sourceStation = getFromStation();
        String dateOfTravel = getDateOfTravel();
        String quotaType = getQuota();

        request.setListener(this);
        request.setTrainNumber(trainNum);
        request.setToStationCode(destinationStation);
        request.setFromStationCode(sourceStation);
        // Date and quota set earlier through setValuesForServiceRequest are replaced here by the
        // fare response values. Age and coach class set that way are kept.
        request.setDateOfJourney(dateOfTravel);
        request.setQuotaCode(quotaType);

        helper.initiateCommand(RequestType.SEAT_AVAILABILITY, request);
    }

    /**
     * Success call back on seat availability response
     *
     * @param seatAvailabilityResponse seat availability response object
     */
    @Override
    public void onSuccess(SeatAvailabilityResponse seatAvailabilityResponse) {
        String responseString = convertSeatAvailabilityResponseToString(seatAvailabilityResponse);
        fareResultPresenterInterface.launchSeatAvailabilityFragment(responseString);
    }

    public interface FareResultPresenterInterface {

        void hideProgressSpinner();

        void launchSeatAvailabilityFragment(String responseString);
    }
}
