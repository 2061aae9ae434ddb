package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.TrainRouteResponseListener;
import com.fensabex.railways.sdk.listener.TrainsBetweenStationsResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.TrainRouteResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import java.util.List;

import javax.inject.Inject;

/**
 * Train route fragment presenter: gets the route of a train number, or the trains between two
 * stations to pick one from.
 */
public class TrainRouteFragmentPresenter extends BaseFragmentPresenter implements TrainRouteResponseListener,
        TrainsBetweenStationsResponseListener {

    private final TrainRouteInterface trainRouteInterface;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    /**
     * helper and request are set only by injection. Both initiate methods need them.
     */
    public TrainRouteFragmentPresenter(TrainRouteInterface trainRouteInterface) {
        this.trainRouteInterface = trainRouteInterface;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        trainRouteInterface.dismissProgressSpinner();
    }

    /**
     * Trigger to initiate train route command
     *
     * @param trainNumber train number
     */
    public void initiateTrainRouteCommand(String trainNumber) {
        setTequestType(RequestType.ROUTE);
        // This presenter listens for both command types. Each answer goes to the onSuccess
        // overload for its response type.
        request.setListener(this);
        request.setTrainNumber(trainNumber);
        helper.initiateCommand(RequestType.ROUTE, request);
    }

    /**
     * Trigger to initiate trains between stations command
     *
     * @param sourceStationCode      source station code
     * @param destinationStationCode destination station code
     */
    public void initiateTrainsBetweenStationsCommand(String sourceStationCode, String destinationStationCode) {
        // Only the two station codes are set here. Other request fields stay as they were left.
        setTequestType(RequestType.TRAINS);
        request.setListener(this);
        request.setFromStationCode(sourceStationCode);
        request.setToStationCode(destinationStationCode);
        helper.initiateCommand(RequestType.TRAINS, request);
    }

    /**
     * Success call back on train route response
     *
     * @param response train route response object
     */
    @Override
    public void onSuccess(TrainRouteResponse response) {
        if (response != null) {
            // The view closes its spinner itself when it opens the result.
            trainRouteInterface.launchTrainRouteResultFragment(convertTrainRouteToString(response));
        } else {
            // The spinner is closed here only on the error path.
            trainRouteInterface.dismissProgressSpinner();
            trainRouteInterface.showError();
        }
    }

    /**
     * Success call back on trains between stations response
     *
     * @param response trains between stations response object
     */
    @Override
    public void onSuccess(TrainsResponse response) {
        // The spinner is closed before either outcome, unlike the route answer.
        trainRouteInterface.dismissProgressSpinner();
        // An empty result list is handled like a null response.
        if (response != null && response.result.size() > 0) {
            trainRouteInterface.setTrainsBetweenStations(convertTrainsListToString(response));
        } else {
            trainRouteInterface.showError();
        }
    }

    /**
     * Returns the trains saved from the route train list
     *
     * @return previous search as string
     */
    public String getPreviousSearch() {
        // This reads the key TrainListFragementPresenter.storeTrainSelectionForRouteInPreferences
        // writes.
        return getPreferences().getTrainSelectionRoute();
    }

    /**
     * Returns response as string from helper {@link TrainRouteFragmentPresenter#getAsTrainResponse(String)}
     *
     * @param previousSearch previous search as string
     */
    @Override
    public String getAsTrainResponse(String previousSearch) {
        return super.getAsTrainResponse(previousSearch);
    }

    /**
     * Returns stations list from helper {@link TrainRouteFragmentPresenter#getStationsList()}
     */
    @Override
    public List<String> getStationsList() {
        return super.getStationsList();
    }

    /**
     * Returns station code from helper {@link TrainRouteFragmentPresenter#getStationCode(String)}
     *
     * @return station code as string
     */
    @Override
    public String getStationCode(String stationName) {
        // The name must match an entry of getStationsList to give a code.
        return super.getStationCode(stationName);
    }

    public interface TrainRouteInterface {

        void setTrainsBetweenStations(String trainListResponse);

        void showError();

        void dismissProgressSpinner();

        void launchTrainRouteResultFragment(String trainRouteString);
    }
}
