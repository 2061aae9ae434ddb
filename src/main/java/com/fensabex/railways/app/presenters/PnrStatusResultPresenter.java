/*
 * Shows one PNR result. The constructor parses the JSON string from the status screen into a
 * PnrResponse and at once pushes each field to the view interface, so the interface must accept
 * setter calls during construction. Train number, PNR, journey date and passengers go through
 * unchanged. The from and to codes are replaced with detailed names from the station list kept in
 * preferences, and the coach class code is mapped through CoachClass.
 */
package com.fensabex.railways.app.presenters;

import com.google.gson.Gson;
import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.preferences.RailPreferences;
import com.fensabex.railways.app.presenters.enums.CoachClass;
import com.fensabex.railways.sdk.response.PnrResponse;
import com.fensabex.railways.sdk.response.StationsResponse;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.List;

import javax.inject.Inject;

public class PnrStatusResultPresenter extends BaseFragmentPresenter {

    private final PnrStatusResultInterface pnrStatusResultInterface;

    private final PnrResponse pnrResponse;

    @Inject
    RailPreferences prefs;

    public PnrStatusResultPresenter(String pnrResponseString,
                                     PnrStatusResultInterface pnrStatusResultInterface) {
        // Parsed before setDataOnViews because every show method reads pnrResponse.result.
        this.pnrResponse = convertPnrResponseStringToObject(pnrResponseString);
        this.pnrStatusResultInterface = pnrStatusResultInterface;
        setDataOnViews();
    }

    private void setDataOnViews() {
        showTrainNumber();
        showPnrNumber();
        showFromStation();
        showToStation();
        showDateOfJourney();
        showClassCode();

        showPassengerStatus();
    }

    private void showPassengerStatus() {
        List<PnrResponse.Passenger> passengers = pnrResponse.result.passengers;
        pnrStatusResultInterface.setPassengerList(passengers);
    }

    private void showTrainNumber() {
        String trainNumber = pnrResponse.result.trainno;
        pnrStatusResultInterface.setTrainNumber(trainNumber);
    }

    private void showClassCode() {
        String classCode;
        try {
            // If CoachClass.toString throws IllegalArgumentException, DEFAULT_STRING is shown
            // instead and the remaining setters still run.
            classCode = CoachClass.toString(pnrResponse.result.cls);
        } catch (IllegalArgumentException iae) {
            classCode = RailConstants.DEFAULT_STRING;
        }
        pnrStatusResultInterface.setCoachClass(classCode);
    }

    private void showDateOfJourney() {
        String dateOfJourney = pnrResponse.result.journey;
        pnrStatusResultInterface.setDateOfJourney(dateOfJourney);
    }

    private void showToStation() {
        String toStation = pnrResponse.result.to;
        // The raw code from the response is replaced by the name found in the stored station list.
        toStation = getMappedStationName(toStation);
        pnrStatusResultInterface.setToStation(toStation);
    }

    private void showFromStation() {
        String fromStation =  pnrResponse.result.from;
        fromStation = getMappedStationName(fromStation);
        pnrStatusResultInterface.setFromStation(fromStation);
    }

    private void showPnrNumber() {
        String pnr = pnrResponse.result.pnr;
        pnrStatusResultInterface.setPnrNumber(pnr);
    }

    private PnrResponse convertPnrResponseStringToObject(String pnrResponseString) {
        // A new Gson instance is made for each parse; malformed JSON makes fromJson throw, so the
        // constructor fails.
        Gson gson = new Gson();
        return gson.fromJson(pnrResponseString, PnrResponse.class);
    }

    @Override
    protected void dismissProgressSpinner() {
        //Not applicable
    }

    public interface PnrStatusResultInterface {
        void setTrainNumber(String trainNumber);
        void setPnrNumber(String pnr);
        void setFromStation(String station);
        void setToStation(String toStation);
        void setDateOfJourney(String date);
        void setCoachClass(String classCode);
        void setPassengerList(List<PnrResponse.Passenger> list);
    }

    /**
     * Get the detailed name using preferences from the station codes.
     * @param fromStation station
     * @return detailed name
     */
    private String getMappedStationName(String fromStation) {
        // The stored stations string is parsed again on every call, so one result parses it twice,
        // once for the from station and once for the to station.
        List<StationsResponse.Station> stations =
                convertToStationResponseList(prefs.getStations());
        // The lookup of the code in the list is done by the base class getDetailedStationName.
        return getDetailedStationName(stations, fromStation);
    }
}
