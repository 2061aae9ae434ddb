package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.sdk.response.TrainsResponse;

import java.util.List;

/**
 * Train list detail fragment presenter
 */
public class TrainListDetailFragmentPresenter extends BaseFragmentPresenter {

    private final List<TrainsResponse.Train> trainList;

    public TrainListDetailFragmentPresenter(String response) {
        // Parsed once. getTrainList returns this same list on every call.
        this.trainList = convertToTrainsResponseList(response);
    }

    /**
     * Left empty because this presenter starts no request, so there is no spinner to close.
     */
    @Override
    protected void dismissProgressSpinner() {

    }

    /**
     * Returns list of trains {@link TrainsResponse.Train}
     *
     * @return train model list
     */
    public List<TrainsResponse.Train> getTrainList() {
        return trainList;
    }
}
