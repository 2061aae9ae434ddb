package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.LiveStatusResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.LiveStatusResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import java.util.List;

import javax.inject.Inject;

/**
 * Live status train list presenter
 */
public class LiveStatusTrainListPresenter extends BaseFragmentPresenter implements LiveStatusResponseListener {

    private final LiveStatusTrainListInterface liveStatusTrainListInterface;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    private List<TrainsResponse.Train> trainList;

    /**
     * Holds the train picked by the view. It stays null until setTrain is called.
     */
    private TrainsResponse.Train train;

    public LiveStatusTrainListPresenter(String trainResponse, LiveStatusTrainListInterface liveStatusTrainListInterface) {
        this.liveStatusTrainListInterface = liveStatusTrainListInterface;
        parseTrainList(trainResponse);
    }

    /**
     * Converts string response to train list object
     *
     * @param trainResponse response string
     */
    private void parseTrainList(String trainResponse) {
        trainList = convertToTrainsResponseList(trainResponse);
    }

    /**
     * Returns list of trains {@link TrainsResponse.Train}
     *
     * @return train model list
     */
    public List<TrainsResponse.Train> getTrainList() {
        return trainList;
    }

    /**
     * Returns train model object in string format
     *
     * @param train train model object
     * @return object as string
     */
    public String getTrainAsString(TrainsResponse.Train train) {
        return convertTrainIntoString(train);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        liveStatusTrainListInterface.hideProgressSpinner();
    }

    /**
     * Trigger to initiate live status command
     *
     * @param trainNumber train number
     * @param fromStation source station code
     * @param dateOfTravel date of travel in string format
     */
    public void initiateLiveStatusCommand(String trainNumber, String fromStation, String dateOfTravel) {

        setTequestType(RequestType.LIVE_STATUS);

        request.setListener(this);
        request.setTrainNumber(trainNumber);
        request.setFromStationCode(fromStation);
        request.setDateOfJourney(dateOfTravel);
        helper.initiateCommand(RequestType.LIVE_STATUS, request);
    }

    /**
     * Sets the train object on the list
     *
     * @param train train object
     */
    public void setTrain(TrainsResponse.Train train) {
        this.train = train;
    }

    /**
     * Returns the train object on the list
     *
     * @return train object
     */
    public TrainsResponse.Train getTrain() {
        return train;
    }

    /**
     * Success call back on success response
     *
     * @param liveStatusResponse live status response object
     */
    @Override
    public void onSuccess(LiveStatusResponse liveStatusResponse) {
        String responseString = convertLiveStatusResponseToString(liveStatusResponse);
        liveStatusTrainListInterface.launchLiveStatusResultFragment(responseString);
    }

    /**
     * Stores the train selection to the preference
     *
     * @param train train object
     */
    public void storeTrainSelectionInPreferences(TrainsResponse.Train train) {
        String trainString = convertTrainIntoString(train);
        getPreferences().setTrainSelectionLiveStatus(trainString, train.trainno);
    }

    /**
     * Returns previous search stored in preferences
     *
     * @return previous search
     */
    public String getPreviousSearch() {
        return getPreferences().getTrainSelectionLiveStatus();
    }

    /**
     * Returns response as string from helper {@link LiveStatusTrainListPresenter#getAsTrainResponse(String)}
     *
     * @param previousSearch previous search as string
     */
    @Override
    public String getAsTrainResponse(String previousSearch) {
        return super.getAsTrainResponse(previousSearch);
    }

    public interface LiveStatusTrainListInterface {

        void launchLiveStatusResultFragment(String liveStatusResponse);

        void hideProgressSpinner();
    }
}
