package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.TrainsBetweenStationsResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import java.util.List;

import javax.inject.Inject;

/**
 * Fare fragment presenter
 */
public class FareFragmentPresenter extends BaseFragmentPresenter implements TrainsBetweenStationsResponseListener {

    private final FarePresenterInterface farePresenterInterface;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    public FareFragmentPresenter(FarePresenterInterface farePresenterInterface) {
        this.farePresenterInterface = farePresenterInterface;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        farePresenterInterface.hideProgressBar();
    }

    /**
     * Success callback
     *
     * @param response response to process
     */
    @Override
    public void onSuccess(TrainsResponse response) {
        farePresenterInterface.hideProgressBar();
        if (response != null && response.result.size() > 0) {
            String trainsList = convertTrainsListToString(response);
            farePresenterInterface.launchFareSelectionFragment(trainsList);
        } else {
            farePresenterInterface.showError();
        }
    }

    /**
     * Trigger to initiate trains between stations command
     *
     * @param source source station in readable format
     * @param destination destination station in readable format
     */
    public void initiateTrainsBetweenStationsCommand(String source, String destination) {

        setTequestType(RequestType.TRAINS);
        request.setListener(this);
        request.setFromStationCode(getStationCode(source));
        request.setToStationCode(getStationCode(destination));
        helper.initiateCommand(RequestType.TRAINS, request);
    }

    /**
     * Returns stations list from helper {@link FareFragmentPresenter#getStationsList()}
     */
    @Override
    public List<String> getStationsList() {
        return super.getStationsList();
    }

    /**
     * Returns station code from helper {@link FareFragmentPresenter#getStationCode(String)}
     *
     * @return station code as string
     */
    @Override
    public String getStationCode(String stationName) {
        return super.getStationCode(stationName);
    }

    /**
     * Returns fare station stored in preferences
     *
     * @return previous search as string
     */
    public String getPreviousSearch() {
        return getPreferences().getTrainSelectionForFare();
    }

    /**
     * Returns response as string from helper {@link FareFragmentPresenter#getAsTrainResponse(String)}
     *
     * @param previousSearch previous search as string
     */
    @Override
    public String getAsTrainResponse(String previousSearch) {
        return super.getAsTrainResponse(previousSearch);
    }

    public interface FarePresenterInterface {

        void hideProgressBar();

        void showError();

        void launchFareSelectionFragment(String trainsList);
    }
}
