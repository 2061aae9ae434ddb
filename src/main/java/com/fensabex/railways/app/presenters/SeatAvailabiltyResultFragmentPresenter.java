package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.FareResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Seat availability result fragment presenter
 */
public class SeatAvailabiltyResultFragmentPresenter extends BaseFragmentPresenter implements FareResponseListener {

    private final ResultFragmentPresenterInterface resultFragmentPresenterInterface;

    private final SeatAvailabilityResponse seatAvailabilityResponse;

    private final String coachClass;

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    /**
     * Parses the response and fills the view through its setters at once, so the view must be
     * ready when this is created.
     */
    public SeatAvailabiltyResultFragmentPresenter(String coachClass, String response, ResultFragmentPresenterInterface resultFragmentPresenterInterface) {
        // The view is assigned before setValuesOnView, which calls it.
        this.resultFragmentPresenterInterface = resultFragmentPresenterInterface;
        this.coachClass = coachClass;
        // Parsed once. The view, the fare request and the SMS text all read this same result.
        this.seatAvailabilityResponse = converSeatAvailabiltyResponseStringToObject(response);
        setValuesOnView();
    }

    private void setValuesOnView() {
        SeatAvailabilityResponse.SeatAvailabilty result = seatAvailabilityResponse.result;
        resultFragmentPresenterInterface.setTrainNumber(result.trainno);
        resultFragmentPresenterInterface.setFromStation(result.from);
        resultFragmentPresenterInterface.setToStation(result.to);
        // The class comes from the caller's choice, not from the response.
        resultFragmentPresenterInterface.setClassCode(coachClass);
        resultFragmentPresenterInterface.setQuotaCode(result.quota);
        resultFragmentPresenterInterface.setSeatStatusList(result.seats);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dismissProgressSpinner() {
        resultFragmentPresenterInterface.hideProgressSpinner();
    }

    /**
     * Returns age group array
     *
     * @return age group array
     */
    public String[] getAgeGroups() {
        // The base method is named getAgeGroup, without the final s.
        return super.getAgeGroup();
    }

    /**
     * Returns sex group array
     *
     * @return sex group array
     */
    @Override
    public String[] getSexGroup() {
        return super.getSexGroup();
    }

    /**
     * Trigger to initiate fare command for the train, stations, quota and class of this result
     *
     * @param ageCode age group code
     */
    public void initiateFareCommand(String ageCode) {
        // Every field of the fare request except age comes from this result and the chosen class.
        SeatAvailabilityResponse.SeatAvailabilty result = seatAvailabilityResponse.result;
        setTequestType(RequestType.FARE);
        request.setListener(this);
        request.setAge(ageCode);
        request.setTrainNumber(result.trainno);
        request.setFromStationCode(result.from);
        request.setToStationCode(result.to);
        request.setQuotaCode(result.quota);
        request.setCoachClassCode(coachClass);
        // The date is left as the seat availability request that gave this result set it.
        helper.initiateCommand(RequestType.FARE, request);
    }

    /**
     * Success call back on fare response
     *
     * @param response fare response object
     */
    @Override
    public void onSuccess(FareResponse response) {
        String responseString = convertFareResponseToString(response);
        // The fare result screen takes its data as a string.
        resultFragmentPresenterInterface.launchFareResultFragmet(responseString);
    }

    /**
     * Returns the SMS text for booking on 139: "BOOK", train number, stations, date as DDMMYY and
     * class, followed by the passenger details.
     *
     * @param passengerDetails passenger details, each as name, age and sex code
     * @return SMS text
     */
    public String getSmsText(String passengerDetails) {
        SeatAvailabilityResponse.SeatAvailabilty result = seatAvailabilityResponse.result;
        // The passenger details are joined with no separator, so they must begin with a space.
        // With empty details the text ends at the class.
        String smsText = "BOOK " + result.trainno + " " + result.from + " " + result.to + " "
                + getSmsDate(result.seats) + " " + coachClass + passengerDetails;
        // trim removes only the outer spaces. Spaces inside the text are kept.
        return smsText.trim();
    }

    /**
     * The first date of the result is the journey date; one that does not parse is used as it is.
     */
    private String getSmsDate(List<SeatAvailabilityResponse.Seats> seats) {
        // Only the first entry is read, so the list must hold at least one entry.
        String date = seats.get(0).date;
        DateFormat responseFormat = new SimpleDateFormat("dd-MM-yyyy");
        // E.g. "05-03-2024" becomes "050324".
        DateFormat smsFormat = new SimpleDateFormat("ddMMyy");
        try {
            Date journeyDate = responseFormat.parse(date);
            date = smsFormat.format(journeyDate);
        } catch (ParseException e) {
            // kept as it is
        }
        return date;
    }

    public interface ResultFragmentPresenterInterface {

        void setTrainNumber(String trainNumber);

        void setFromStation(String source);

        void setToStation(String destination);

        void setClassCode(String classCode);

        void setQuotaCode(String quotaCode);

        void setSeatStatusList(List<SeatAvailabilityResponse.Seats> seats);

        void hideProgressSpinner();

        void launchFareResultFragmet(String repsonse);
    }
}
