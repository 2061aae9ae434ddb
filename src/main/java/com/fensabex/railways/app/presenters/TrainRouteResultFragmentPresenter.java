package com.fensabex.railways.app.presenters;

import android.text.TextUtils;

import com.fensabex.railways.R;
import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.presenters.enums.CoachClass;
import com.fensabex.railways.app.presenters.enums.SetterType;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.FareResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.response.TrainRouteResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Train route result fragment presenter. Fare and seat availability are asked for between the
 * first and the last station of the route.
 */
public class TrainRouteResultFragmentPresenter extends BaseFragmentPresenter implements FareResponseListener,
        SeatAvailabilityResponseListener {

    private final TrainRouteResultPresenterInterface trainRouteResultPresenterInterface;

    private final TrainRouteResponse trainRouteResponse;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    public TrainRouteResultFragmentPresenter(String response, TrainRouteResultPresenterInterface trainRouteResultPresenterInterface) {
        this.trainRouteResultPresenterInterface = trainRouteResultPresenterInterface;
        // Parsed once here. The getters read result without a check, so the response must have an
        // object result, not the primitive that the deserializer turns into null.
        this.trainRouteResponse = convertTrainRouteStringToObject(response);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        trainRouteResultPresenterInterface.hideProgressSpinner();
    }

    /**
     * Returns train name
     *
     * @return train name
     */
    public String getTrainName() {
        return trainRouteResponse.result.name;
    }

    /**
     * Returns train number
     *
     * @return train number
     */
    public String getTrainNumber() {
        return trainRouteResponse.result.trainno;
    }

    /**
     * Returns the routes of the train
     *
     * @return route list
     */
    public List<TrainRouteResponse.Route> getTrainRoute() {
        return trainRouteResponse.result.route;
    }

    /**
     * Returns the classes of the routes, comma separated
     *
     * @return classes as string
     */
    public String getCoach() {
        List<String> classes = new ArrayList<>();
        // One entry per route, duplicates kept. Routes with SL and 3A give "SL, 3A", and no routes
        // give an empty string.
        for (TrainRouteResponse.Route route : trainRouteResponse.result.route) {
            classes.add(route.cls);
        }
        return TextUtils.join(", ", classes);
    }

    /**
     * Returns run days from helper {@link TrainRouteResultFragmentPresenter#processRunDays(String)}
     *
     * @param runDays run days as sent by the server
     * @return run days to show
     */
    @Override
    public String processRunDays(String runDays) {
        return super.processRunDays(runDays);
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
     * Returns rail quotas, in the order of Quota
     *
     * @return rail quotas
     */
    public String[] getQuotaCodes() {
        return super.getRailQuotas();
    }

    /**
     * Returns coach classes to show, in the order of {@link TrainRouteResultFragmentPresenter#getCoaches()}
     *
     * @return coach classes to show
     */
    public String[] getCoachesToDisplayOnList() {
        // super calls the base version, not the override below, so names and codes come from
        // different methods and are matched by position only.
        return super.getCoaches();
    }

    /**
     * Returns coach class codes, in the order of CoachClass
     *
     * @return coach class codes
     */
    @Override
    public String[] getCoaches() {
        // Codes follow CoachClass declaration order. Reordering the enum reorders these codes and
        // breaks their match with the names by position.
        CoachClass[] coachClasses = CoachClass.values();
        String[] coachCodes = new String[coachClasses.length];
        for (int i = 0; i < coachClasses.length; i++) {
            coachCodes[i] = coachClasses[i].getClassCode();
        }
        return coachCodes;
    }

    /**
     * Sets quota, coach class, age group and date of journey
     *
     * @param value      value to be set on request
     * @param setterType setter type
     */
    public void setValuesForServiceRequest(String value, SetterType setterType) {
        // Values stay on the shared request until overwritten, so a later command reuses whatever
        // an earlier call set. Setter types with no case leave the request unchanged.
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
     * Trigger to initiate fare command. Age, quota, class and date are the ones set through
     * {@link TrainRouteResultFragmentPresenter#setValuesForServiceRequest(String, SetterType)}.
     */
    public void initiateFareCommand() {
        // The request type is set, then train and stations, and only then is the command started,
        // so the request is complete when handed over.
        setTequestType(RequestType.FARE);
        setTrainAndStationsOnRequest();
        helper.initiateCommand(RequestType.FARE, request);
    }

    /**
     * Trigger to initiate seat availability command. Quota, class and date are the ones set through
     * {@link TrainRouteResultFragmentPresenter#setValuesForServiceRequest(String, SetterType)}.
     */
    public void initiateAvailabilityCommand() {
        setTequestType(RequestType.SEAT_AVAILABILITY);
        setTrainAndStationsOnRequest();
        helper.initiateCommand(RequestType.SEAT_AVAILABILITY, request);
    }

    /**
     * Fares and seats are asked for over the first route's station list only, from its first
     * station to its last. An empty route or station list throws IndexOutOfBoundsException here,
     * before any command starts.
     */
    private void setTrainAndStationsOnRequest() {
        List<TrainRouteResponse.Station> stations = getTrainRoute().get(0).stn;
        // The request is shared, so this presenter sets itself as listener on every command;
        // otherwise the answer would go to whichever presenter set it last.
        request.setListener(this);
        request.setTrainNumber(getTrainNumber());
        request.setFromStationCode(stations.get(0).code);
        request.setToStationCode(stations.get(stations.size() - 1).code);
    }

    /**
     * Success call back on fare response
     *
     * @param response fare response object
     */
    @Override
    public void onSuccess(FareResponse response) {
        // As in fare selection, a single fare of 0 counts as no fare.
        if (response == null || (response.result.fare.size() == 1 && response.result.fare.get(0).fare == 0)) {
            // A fare list of [0] ends here and [0, 796] does not. Only a single entry of 0 counts
            // as no fare.
            trainRouteResultPresenterInterface.showErrorMessage(R.string.fare_result_error);
        } else {
            trainRouteResultPresenterInterface.launchTheFareResultFragment(convertFareResponseToString(response));
        }
    }

    /**
     * Success call back on seat availability response
     *
     * @param response seat availability response object
     */
    @Override
    public void onSuccess(SeatAvailabilityResponse response) {
        // Only a null response is treated as no results. Any non-null response is passed on.
        if (response == null) {
            trainRouteResultPresenterInterface.showErrorMessage(R.string.error_no_results);
        } else {
            trainRouteResultPresenterInterface.launchTheSeatAvailabilityResultFragment(convertSeatAvailabilityResponseToString(response));
        }
    }

    public interface TrainRouteResultPresenterInterface {

        void hideProgressSpinner();

        void launchTheFareResultFragment(String fareResponseString);

        void launchTheSeatAvailabilityResultFragment(String seatResponseString);

        void showErrorMessage(int messageId);
    }
}
