package com.fensabex.railways.app.presenters;

import android.text.TextUtils;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.TrainsBetweenStationsResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for trains between stations fragment. Handles logic for fetching trains between stations and
 * saving recent searches.
 *
 */
public class TrainsBetweenFragmentPresenter extends BaseFragmentPresenter
        implements TrainsBetweenStationsResponseListener {

    @Inject
    IndianRailServiceRequest request;
    @Inject
    IntentCreator intentCreator;
    private final TrainsBetweenStationsInterface trainsBetweenStationsInterface;


    public TrainsBetweenFragmentPresenter(TrainsBetweenStationsInterface trainsBetweenStationsInterface) {
        this.trainsBetweenStationsInterface = trainsBetweenStationsInterface;
    }

    /**
     * Initiates intent for Trains Between stations.
     * @param fromStationName Source station name
     * @param toStationName Destination station name
     * @param fromStationCode Source station code
     * @param toStationCode Destination station code
     */
    public void initiateTrainsBetweenStationsCommand(String fromStationName, String toStationName, String fromStationCode, String toStationCode) {
        // The request object is injected and shared, so every field is set here before the command
        // starts. A value left unset would keep whatever the previous search put there.
        setTequestType(RequestType.TRAINS);
        request.setFromStationName(fromStationName);
        request.setToStationName(toStationName);
        request.setListener(this);
        request.setFromStationCode(fromStationCode);
        request.setToStationCode(toStationCode);
        intentCreator.initiateCommand(RequestType.TRAINS, request);
    }

    /**
     * Returns list of stations.
     * @return list of stations
     */
    @Override
    public List<String> getStationsList() {
        return super.getStationsList();
    }

    /**
     * Gets station code from station name.
     * @param stationName Name of station for which code is needed
     * @return Code of station
     */
    @Override
    public String getStationCode(String stationName) {
        return super.getStationCode(stationName);
    }

    /**
     * Hides progress bar, saves trains response and updates UI on successful response.
     * @param trainsResponse Response for successful fetching of trains between stations
     */
    @Override
    public void onSuccess(TrainsResponse trainsResponse) {
        trainsBetweenStationsInterface.hideProgressBar();
        if (trainsResponse != null && trainsResponse.result.size() > 0) {
            String trainsList = convertTrainsListToString(trainsResponse);
            setTrainsResponseInPreferences(trainsList, request.getFromStationName(), request.getToStationName());
            trainsBetweenStationsInterface.setTrainsBetweenStations(trainsList);
        } else {
            trainsBetweenStationsInterface.showError();
        }
    }

    /**
     * Saves trains response in form of a string in Shared Preferences.
     * @param trainsList String containing list of trains between stations
     * @param fromStationName Source station Name
     * @param toStationName Destination station Name
     */
    public void setTrainsResponseInPreferences(String trainsList, String fromStationName, String toStationName) {
        getPreferences().setTrainSelectionTrainSearch(trainsList, getStationName(fromStationName),
        getStationName(toStationName));
    }

    /**
     * Hides progress bar.
     */
    @Override
    protected void dismissProgressSpinner() {
        trainsBetweenStationsInterface.hideProgressBar();
    }

    /**
     * Fetches previously saved searches and converts them to an array.
     * @return String array of previously saved searches
     */
    public String[] getPreviousSearch() {
        String savedTrainSearch = getPreferences().getTrainSelectionTrainSearch();
        // Stays null, not an empty array, when nothing has been saved, so callers must check for
        // null.
        String[] previousTrainSearch = null;
        if (!TextUtils.isEmpty(savedTrainSearch)) {
            List<String> fromAndToStationList = new ArrayList<>();
            // Saved searches are separated by "~~". Each one is "from&&&to@@trains", so
            // "Pune&&&Goa@@x" is shown as "Pune  to  Goa".
            String[] savedTrainsWithFromAndToStation = savedTrainSearch.split("~~");
            for (String s : savedTrainsWithFromAndToStation) {
                // The limit of -1 keeps trailing empty parts, so "Pune&&&@@x" still gives two
                // elements and index 1 is an empty string.
                String[] fromAndToStationArray = s.split("@@")[0].split("&&&", -1);
                String fromAndToStationString = fromAndToStationArray[0] + "  to  " + fromAndToStationArray[1];
                fromAndToStationList.add(fromAndToStationString);
            }
            previousTrainSearch = fromAndToStationList.toArray(new String[fromAndToStationList.size()]);
        }
        return previousTrainSearch;
    }

    /**
     * Fetches list of trains from saved trains between stations response string.
     * @return List of trains between stations
     */
    public List<String> getTrainList() {
        String savedTrainSearch = getPreferences().getTrainSelectionTrainSearch();
        List<String> trainList = new ArrayList<>();
        if (!TextUtils.isEmpty(savedTrainSearch)) {
            String[] savedTrainsWithFromAndToStation = savedTrainSearch.split("~~");
            for (String s : savedTrainsWithFromAndToStation) {
                // Takes the part after "@@" of each saved search, in the same order as
                // getPreviousSearch. The same index in both results refers to the same search.
                trainList.add(s.split("@@")[1]);
            }
        }
        // Returns an empty list, never null, when nothing has been saved.
        return trainList;
    }

    /**
     * Returns trains between stations response as a string.
     * @param previousSearch Previously saved trains response
     * @return String containing previously saved trains response
     */
    @Override
    public String getAsTrainResponse(String previousSearch) {
        return super.getAsTrainResponse(previousSearch);
    }

    /**
     * Gets station name given a station name and code.
     * @param fromAndToStationNameAndCode String containing both station name and code
     * @return String containing only station name
     */
    @Override
    public String getStationName(String fromAndToStationNameAndCode) {
        return super.getStationName(fromAndToStationNameAndCode);
    }

    /**
     * Provides hooks into view when data is present / absent, show errors or hide progress bar.
     */
    public interface TrainsBetweenStationsInterface {
        void showError();

        /**
         * Receives the same string that was just saved to preferences.
         */
        void setTrainsBetweenStations(String trainsList);

        void hideProgressBar();
    }

}
