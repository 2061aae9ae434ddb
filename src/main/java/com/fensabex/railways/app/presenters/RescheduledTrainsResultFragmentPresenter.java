package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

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
        // The string is the result as one screen passed it on as an argument.
        return getRescheduleTrainResponseFromString(response);
    }

    /**
     * Returns the date to show, in the form the app gives journey dates (dd-MM-yyyy "05-03-2024"
     * gives "5-MAR-2024"); a date that does not parse is shown as it is.
     *
     * @param date date as sent by the server
     * @return date to show
     */
    public String getJourneyDate(String date) {
        DateFormat responseFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Locale.ENGLISH keeps the month as JAN to DEC after toUpperCase, whatever the device
        // language.
        DateFormat journeyFormat = new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH);
        try {
            // parse reads from the start and ignores trailing text, so "05-03-2024 10:00" still
            // gives "5-MAR-2024".
            return journeyFormat.format(responseFormat.parse(date)).toUpperCase();
        } catch (ParseException e) {
            return date;
        }
    }
}
