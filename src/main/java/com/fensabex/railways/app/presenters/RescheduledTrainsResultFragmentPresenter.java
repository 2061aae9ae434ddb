package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;

/**
 * Rescheduled train result fragment presenter
 */
public class RescheduledTrainsResultFragmentPresenter extends BaseFragmentPresenter {

    /**
     * Left empty because this presenter starts no request, so there is no spinner to close.
     */
    @Override
    protected void dismissProgressSpinner() {

    }

    /**
     * Returns rescheduled train object
     *
     * @param response rescheduled train as string
     * @return rescheduled train object
     */
    public RescheduleTrainsResponse.RescheduledTrain getRescheduledTrainResponse(String response) {
        return getRescheduleTrainResponseFromString(response);
    }

    /**
     * Returns the date to show
     *
     * @param date date as sent by the server
     * @return date to show
     */
    public String getJourneyDate(String date) {
        // The server's text is shown as it is.
        return date;
    }
}
