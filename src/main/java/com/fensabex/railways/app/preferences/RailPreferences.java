/*
 * Stores the app's settings and bookmarks in one private SharedPreferences file. It holds flags
 * for screens already shown, the station and train lists as strings, the current request type and
 * several bookmark lists. Each bookmark list is a single string whose entries are joined by "~~".
 * Every write opens an editor and calls apply(). Bookmark setters read the stored string, append
 * an entry only if it isn't present yet, and write the string back. removeScheduledPnr rebuilds
 * its list by clearing the key and re-adding the remaining entries through setScheduledPnr.
 */
package com.fensabex.railways.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RailPreferences {
    /**
     * Used to open the preferences file and to look up this package's version name.
     */
    Context context;
    private SharedPreferences preferences;

    public RailPreferences(Context context) {
        this.context = context;
        this.preferences = getDefaultPreferences();
    }

    /**
     * Every instance opens the file under the same name, so all of them share one store;
     * MODE_PRIVATE limits it to this app.
     */
    private SharedPreferences getDefaultPreferences() {
        return context.getSharedPreferences(RailConstants.INDIAN_RAILWAYS_PREFS, Context.MODE_PRIVATE);
    }

    public void setStations(String stationList) {
        putString(RailConstants.STATIONS_KEY, stationList);
    }

    public void setDemoModeShown() {
        putBoolean(RailConstants.INTRO_SCREEN, true);
    }

    public void setSavedTrainsFeatureShown() {
        putBoolean(RailConstants.SAVED_TRAINS_FEATURE, true);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * later read through these preferences already sees the value.
     */
    private void putBoolean(final String featureKey, final boolean featureValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(featureKey, featureValue);
        editor.apply();
    }

    public String getStations() {
        return getString(RailConstants.STATIONS_KEY);
    }

    /**
     * Returns null for a key that was never written; the bookmark setters test for that with
     * TextUtils.isEmpty.
     */
    private String getString(final String featureKey) {
        return preferences.getString(featureKey, null);
    }

    private void putString(final String featureKey, final String featureValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(featureKey, featureValue);
        editor.apply();
    }

    public void setTrainsBetweenStations(String trainsList) {
        putString(RailConstants.TRAINS_KEY, trainsList);

    }

    /**
     * A missing key reads as false, so a flag counts as set only after its setter has run.
     */
    public boolean getBoolean(final String featureKey) {
        return preferences.getBoolean(featureKey, false);
    }

    public void saveStationsSaved() {
        putBoolean(RailConstants.STATIONS_SAVED, true);
    }

    public void setCurrentCommand(RequestType commandType) {
        putString(RailConstants.CURRENT_COMMAND, commandType.name());
    }

    /**
     * Reverses setCurrentCommand, which stores the enum constant's name:
     * setCurrentCommand(RequestType.PNR) stores "PNR", and this maps it back to RequestType.PNR.
     */
    public RequestType getCurrentCommand() {
        return RequestType.valueOf(getString(RailConstants.CURRENT_COMMAND));
    }

    public boolean getDemoModeShown() {
        return getBoolean(RailConstants.INTRO_SCREEN);
    }

    public boolean getSavedTrainsFeatureShown() {
        return getBoolean(RailConstants.SAVED_TRAINS_FEATURE);
    }

    public void deleteSavedTrainsFeatureShown() {
        deleteSharedPrefs(RailConstants.SAVED_TRAINS_FEATURE);
    }

    public void deleteSharedPrefs(String prefsKey) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(prefsKey);
        editor.apply();
    }

    /**
     * The key is WHATS_NEW_FEATURE followed by the version name, so each new version name starts
     * unset and reads as not shown. If the package can't be looked up, the plain key is used,
     * matching setWhatsNewDialogShown.
     */
    public boolean getWhatsNewDialogShown() {
        boolean booleanValue;
        try {
            booleanValue = getBoolean(RailConstants.WHATS_NEW_FEATURE + getVersionName());
        } catch (PackageManager.NameNotFoundException nnfe) {
            booleanValue = getBoolean(RailConstants.WHATS_NEW_FEATURE);
        }
        return booleanValue;
    }

    public void setWhatsNewDialogShown() {
        try {
            String versionString = getVersionName();
            putBoolean(RailConstants.WHATS_NEW_FEATURE + versionString, true);
        } catch (PackageManager.NameNotFoundException nnfe) {
            putBoolean(RailConstants.WHATS_NEW_FEATURE, true);
        }
    }

    /**
     * Reads this app's own package info with no extra flags and returns its versionName.
     */
    private String getVersionName() throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public boolean isStationsSaved() {
        return getBoolean(RailConstants.STATIONS_SAVED);
    }

    public void setTrainSelectionSeatAvailability(String trainAsString, String trainNo) {
        String savedTrain = getTrainSelectionSeatAvailability();
        savedTrain = getSavedTrainString(trainAsString, trainNo, savedTrain);
        putString(RailConstants.BOOKMARK_TRAIN_SEAT_AVAILABILITY, savedTrain);
    }

    /**
     * Merges one train into a "~~"-separated list. On an empty list the train becomes the whole
     * list; the contains check then finds trainNo in it, so the train isn't added twice. Otherwise
     * the train is appended only if trainNo occurs nowhere in the stored text: stored "T1" plus a
     * train whose number isn't in it gives "T1~~T2".
     */
    private String getSavedTrainString(String trainAsString, String trainNo, String savedTrain) {
        if (TextUtils.isEmpty(savedTrain)) {
            savedTrain = trainAsString;
        }
        if (!TextUtils.isEmpty(savedTrain) && !savedTrain.contains(trainNo)) {
            savedTrain = savedTrain + "~~" + trainAsString;
        }
        return savedTrain;
    }

    public String getTrainSelectionSeatAvailability() {
        return getString(RailConstants.BOOKMARK_TRAIN_SEAT_AVAILABILITY);
    }

    public void setTrainSelectionRoute(String trainAsString, String trainNo) {
        String savedTrain = getTrainSelectionRoute();
        savedTrain = getSavedTrainString(trainAsString, trainNo, savedTrain);
        putString(RailConstants.BOOKMARK_TRAIN_ROUTE, savedTrain);
    }

    public void setTrainSelectionLiveStatus(String trainAsString, String trainNo) {
        String savedTrain = getTrainSelectionLiveStatus();
        savedTrain = getSavedTrainString(trainAsString, trainNo, savedTrain);
        putString(RailConstants.BOOKMARK_TRAIN_LIVE_STATUS, savedTrain);
    }

    public String getTrainSelectionRoute() {
        return getString(RailConstants.BOOKMARK_TRAIN_ROUTE);
    }

    public String getTrainSelectionLiveStatus() {
        return getString(RailConstants.BOOKMARK_TRAIN_LIVE_STATUS);
    }

    public void setTrainSelectionFare(String trainAsString, String trainNo) {
        String savedTrain = getTrainSelectionForFare();
        savedTrain = getSavedTrainString(trainAsString, trainNo, savedTrain);
        putString(RailConstants.BOOKMARK_TRAIN_FARE, savedTrain);
    }

    /**
     * Same merge rule as getSavedTrainString, using the PNR text itself as the match.
     */
    public void setPnr(String pnrString) {
        String savedPnr = getPnr();
        if (TextUtils.isEmpty(savedPnr)) {
            savedPnr = pnrString;
        }
        if (!TextUtils.isEmpty(savedPnr) && !savedPnr.contains(pnrString)) {
            savedPnr = savedPnr + "~~" + pnrString;
        }
        putString(RailConstants.BOOKMARK_PNR, savedPnr);
    }

    public String getPnr() {
        return getString(RailConstants.BOOKMARK_PNR);
    }

    public String getTrainSelectionForFare() {
        return getString(RailConstants.BOOKMARK_TRAIN_FARE);
    }

    public String getTrainSelectionTrainSearch() {
        return getString(RailConstants.BOOKMARK_TRAIN_SEARCH);
    }

    public void setTrainSelectionTrainSearch(String trainAsString, String fromStationName, String toStationName) {
        String fromToStationKey = fromStationName + "&&&" + toStationName;
        String savedTrain = getTrainSelectionTrainSearch();
        String trainToSave = fromToStationKey + "@@" + trainAsString;
        if (TextUtils.isEmpty(savedTrain)) {
            savedTrain = trainToSave;
        }
        // On a fresh list the new entry is already the whole string, so the presence check matches
        // and the entry isn't appended again.
        if (!TextUtils.isEmpty(savedTrain) && !isFromAndToStationPresent(savedTrain, fromStationName, toStationName)) {
            savedTrain = savedTrain + "~~" + trainToSave;
        }
        putString(RailConstants.BOOKMARK_TRAIN_SEARCH, savedTrain);
    }

    /**
     * Compares only the part of each entry before "@@" with "from&&&to", ignoring case.
     */
    private boolean isFromAndToStationPresent(String savedTrain, String fromStationName, String toStationName) {
        boolean isPresent = false;
        String[] savedTrainWithFromToStation = savedTrain.split("~~");
        for (String savedTrainEntry : savedTrainWithFromToStation) {
            String[] savedStationName = savedTrainEntry.split("@@");
            if (savedStationName[0].equalsIgnoreCase(fromStationName + "&&&" + toStationName)) {
                isPresent = true;
                break;
            }
        }
        return isPresent;
    }

    /**
     * The first PNR becomes the whole string; later ones are appended only if their text doesn't
     * already occur in it.
     */
    public void setScheduledPnr(String pnr) {
        String scheduledPnr = getScheduledPnr();
        if (TextUtils.isEmpty(scheduledPnr)) {
            scheduledPnr = pnr;
        }
        if (!TextUtils.isEmpty(scheduledPnr) && !scheduledPnr.contains(pnr)) {
            scheduledPnr = scheduledPnr + "~~" + pnr;
        }
        putString(RailConstants.SCHEDULED_PNR, scheduledPnr);
    }

    /**
     * Splits the list, drops the first entry equal to pnr, then re-adds the rest in order:
     * "111~~222~~333" minus "222" ends as "111~~333". Nothing happens when no list is stored.
     */
    public void removeScheduledPnr(String pnr) {
        String scheduledPnr = getScheduledPnr();
        if (!TextUtils.isEmpty(scheduledPnr)) {
            String[] scheduledPnrArray = scheduledPnr.split("~~");
            List<String> scheduledPnrList = new ArrayList<String>();
            Collections.addAll(scheduledPnrList, scheduledPnrArray);
            scheduledPnrList.remove(pnr);
            // Has to clear the key first, because setScheduledPnr appends to whatever is already
            // stored.
            clearScheduledPnrs();
            if (scheduledPnrList.size() >= 1) {
                for (String pnrString : scheduledPnrList) {
                    setScheduledPnr(pnrString);
                }
            } else {
                // Writing null under the key removes it, so getScheduledPnr returns null again.
                putString(RailConstants.SCHEDULED_PNR, null);
            }
        }
    }

    private void clearScheduledPnrs() {
        deleteSharedPrefs(RailConstants.SCHEDULED_PNR);
    }

    public String getScheduledPnr() {
        return getString(RailConstants.SCHEDULED_PNR);
    }

    /**
     * AlarmReceiverPresenter deletes this key after each PNR check result.
     */
    public void setDateAndTimeForPnrCheck(String currentDateAndTime){
        putString(RailConstants.SCHEDULED_DATE_AND_TIME,currentDateAndTime);
    }

    public String getDateAndTimeForPnrCheck(){
        return getString(RailConstants.SCHEDULED_DATE_AND_TIME);
    }
}
