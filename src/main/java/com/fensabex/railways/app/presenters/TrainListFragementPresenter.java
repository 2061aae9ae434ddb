package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.TrainRouteResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.TrainRouteResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import java.util.List;

import javax.inject.Inject;

/**
 * Train list fragment presenter, for the route, fare and seat availability train lists
 */
public class TrainListFragementPresenter extends BaseFragmentPresenter implements TrainRouteResponseListener {

    private final TrainListInterface trainListInterface;

    /**
     * Both flags are fixed at creation, and they pick which screen this list serves.
     */
    private final boolean isRoute;

    private final boolean isFare;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    /**
     * Not final: setTrainList may replace it after creation.
     */
    private List<TrainsResponse.Train> trainList;

    /**
     * The train whose route was asked for last. Its run days go with the route result.
     */
    private TrainsResponse.Train train;

    public TrainListFragementPresenter(String trainResponse, boolean isRoute, boolean isFare, TrainListInterface trainListInterface) {
        this.trainListInterface = trainListInterface;
        this.isRoute = isRoute;
        this.isFare = isFare;
        // A missing response gives a null list.
        this.trainList = convertToTrainsResponseList(trainResponse);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        trainListInterface.hideProgressSpinner();
    }

    /**
     * Returns true when the list is for train route
     *
     * @return true for train route
     */
    public boolean isRequestRoute() {
        return isRoute;
    }

    /**
     * Returns true when the list is for fare
     *
     * @return true for fare
     */
    public boolean isFare() {
        return isFare;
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
     * Sets list of trains
     *
     * @param trainList train model list
     */
    public void setTrainList(List<TrainsResponse.Train> trainList) {
        this.trainList = trainList;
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
     * Stores the train selection for train route in preferences
     *
     * @param train train object
     */
    public void storeTrainSelectionForRouteInPreferences(TrainsResponse.Train train) {
        // The route, fare and seat availability lists each store under their own key, and each key
        // also keeps the train number.
        getPreferences().setTrainSelectionRoute(convertTrainIntoString(train), train.trainno);
    }

    /**
     * Stores the train selection for fare in preferences
     *
     * @param train train object
     */
    public void storeTrainSelectionForFareInPreferences(TrainsResponse.Train train) {
        getPreferences().setTrainSelectionFare(convertTrainIntoString(train), train.trainno);
    }

    /**
     * Stores the train selection for seat availability in preferences
     *
     * @param train train object
     */
    public void storeTrainSelectionInPreferences(TrainsResponse.Train train) {
        getPreferences().setTrainSelectionSeatAvailability(convertTrainIntoString(train), train.trainno);
    }

    /**
     * Trigger to initiate train route command
     *
     * @param train    train object
     * @param position position of the train on the shown list; not read, as the train is given
     */
    public void initiateTrainRouteCommand(TrainsResponse.Train train, int position) {
        // Stored before the request so onSuccess can send its run days. The train of the latest
        // request is the one read.
        this.train = train;
        setTequestType(RequestType.ROUTE);
        request.setListener(this);
        request.setTrainNumber(train.trainno);
        // The route depends only on the train number set just before.
        helper.initiateCommand(RequestType.ROUTE, request);
    }

    /**
     * Success call back on train route response
     *
     * @param response train route response object
     */
    @Override
    public void onSuccess(TrainRouteResponse response) {
        // The run days are passed unprocessed; the route result screen processes them.
        String responseString = convertTrainRouteToString(response);
        // This reads the train stored by initiateTrainRouteCommand, not the response.
        trainListInterface.launchTrainRouteResultFragment(train.rundays, responseString);
    }

    public interface TrainListInterface {

        void launchTrainRouteResultFragment(String runDays, String response);

        void hideProgressSpinner();
    }
}
