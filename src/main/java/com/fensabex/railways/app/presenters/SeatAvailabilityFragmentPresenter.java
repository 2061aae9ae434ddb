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
 * Seat availability fragment presenter. The live status screen uses it too, to look up the trains
 * between two stations.
 */
public class SeatAvailabilityFragmentPresenter extends BaseFragmentPresenter implements TrainsBetweenStationsResponseListener {

    /**
     * The view receives every result and error of this presenter.
     */
    private final SeatAvailabilityFragmentPresenterInterface presenterInterface;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    /**
     * helper and request are set only by injection, not here. Both initiate methods need them.
     */
    public SeatAvailabilityFragmentPresenter(SeatAvailabilityFragmentPresenterInterface presenterInterface) {
        this.presenterInterface = presenterInterface;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        presenterInterface.hideProgressBar();
    }

    /**
     * Trigger to initiate trains between stations command
     *
     * @param sourceStationCode      source station code
     * @param destinationStationCode destination station code
     */
    public void initiateTrainsBetweenStationsCommand(String sourceStationCode, String destinationStationCode) {
        // The type is recorded before the command starts and matches the type passed to
        // initiateCommand.
        setTequestType(RequestType.TRAINS);
        // The listener is set on every call, so the answer to this command comes back to this
        // presenter.
        request.setListener(this);
        request.setFromStationCode(sourceStationCode);
        request.setToStationCode(destinationStationCode);
        helper.initiateCommand(RequestType.TRAINS, request);
    }

    /**
     * Success callback
     *
     * @param response response to process
     */
    @Override
    public void onSuccess(TrainsResponse response) {
        // The progress bar is hidden first, on success and on error alike.
        presenterInterface.hideProgressBar();
        // An empty result list is handled like a null response.
        if (response != null && response.result.size() > 0) {
            // The view gets the trains as one string, not as objects.
            String trainList = convertTrainsListToString(response);
            presenterInterface.setTrainsBetweenStations(trainList);
        } else {
            presenterInterface.showError();
        }
    }

    /**
     * Returns the trains saved from the seat availability train list
     *
     * @return previous search as string
     */
    public String getPreviousSearch() {
        // This is the key TrainListFragementPresenter.storeTrainSelectionInPreferences writes. The
        // live status list keeps a separate one.
        return getPreferences().getTrainSelectionSeatAvailability();
    }

    /**
     * Returns the trains saved from the live status train list
     *
     * @return previous search as string
     */
    public String getPreviousSearchForLiveStatus() {
        // Kept apart from the seat availability selection, so each screen restores its own last
        // list.
        return getPreferences().getTrainSelectionLiveStatus();
    }

    /**
     * Returns response as string from helper {@link SeatAvailabilityFragmentPresenter#getAsTrainResponse(String)}
     *
     * @param previousSearch previous search as string
     */
    @Override
    public String getAsTrainResponse(String previousSearch) {
        return super.getAsTrainResponse(previousSearch);
    }

    /**
     * Returns stations list from helper {@link SeatAvailabilityFragmentPresenter#getStationsList()}
     */
    @Override
    public List<String> getStationsList() {
        return super.getStationsList();
    }

    /**
     * Returns station code from helper {@link SeatAvailabilityFragmentPresenter#getStationCode(String)}
     *
     * @return station code as string
     */
    @Override
    public String getStationCode(String stationName) {
        return super.getStationCode(stationName);
    }

    public interface SeatAvailabilityFragmentPresenterInterface {

        void setTrainsBetweenStations(String trainsList);

        void showError();

        void hideProgressBar();
    }
}
