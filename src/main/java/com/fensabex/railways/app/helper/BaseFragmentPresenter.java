/*
 * Shared helpers for fragment presenters. They turn SDK response objects into JSON strings and
 * back with Gson, decode the station list stored in preferences into "name - code" entries and
 * split such entries back into name and code, and build display arrays from the coach, quota, age
 * and sex enums for pickers. They also format run days and 24-hour times and unpack the
 * "~~"-joined histories kept in preferences. The class holds no fields: each call makes its own
 * Gson, and stored data comes from getPreferences in BasePresenter.
 */
package com.fensabex.railways.app.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensabex.railways.app.preferences.RailPreferences;
import com.fensabex.railways.app.presenters.BasePresenter;
import com.fensabex.railways.app.presenters.enums.Age;
import com.fensabex.railways.app.presenters.enums.CoachClass;
import com.fensabex.railways.app.presenters.enums.Day;
import com.fensabex.railways.app.presenters.enums.Quota;
import com.fensabex.railways.app.presenters.enums.Sex;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.BaseResponse;
import com.fensabex.railways.sdk.response.FareResponse;
import com.fensabex.railways.sdk.response.LiveStatusResponse;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.sdk.response.StationsResponse;
import com.fensabex.railways.sdk.response.TrainRouteResponse;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;
import com.sun.istack.internal.Nullable;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base Fragment Presenter that implements all common functions for all the fragments
 * 
 */
public abstract class BaseFragmentPresenter extends BasePresenter {

    protected BaseFragmentPresenter() {
    }

    protected String convertResponseToString(BaseResponse baseResponse) {
        // Serializes the whole response object, including every field of the subclass passed in.
        return new Gson().toJson(baseResponse);
    }

    protected String convertTrainsListToString(TrainsResponse trainsResponse) {
        Gson gson = getGson();
        // Only the result list is written, so the output is a JSON array that
        // convertToTrainsResponseList can read back.
        return gson.toJson(trainsResponse.result);
    }

    private Gson getGson() {
        // Returns a new default Gson on every call, so no converter state is shared between calls.
        return new Gson();
    }

    protected List<StationsResponse.Station> convertToStationResponseList(String stationsResponse) {
        // The anonymous TypeToken subclass keeps the element type List<Station>, so Gson builds
        // Station objects instead of maps. A null input string makes Gson return null.
        Type token = new TypeToken<List<StationsResponse.Station>>() {
        }.getType();
        Gson gson = getGson();
        return gson.fromJson(stationsResponse, token);

    }

    protected List<TrainsResponse.Train> convertToTrainsResponseList(String trainsResponse) {
        Type token = new TypeToken<List<TrainsResponse.Train>>() {
        }.getType();
        Gson gson = getGson();
        return gson.fromJson(trainsResponse, token);
    }

    /**
     * Scans linearly and compares codes case-insensitively, so "dli" finds the station coded
     * "DLI". When nothing matches it returns the code itself. stationCode must not be null.
     */
    protected String getDetailedStationName(List<StationsResponse.Station> stationList, String stationCode) {
        for (StationsResponse.Station station : stationList) {
            if (stationCode.equalsIgnoreCase(station.code)) {
                return station.name;
            }
        }
        return stationCode;
    }

    protected String convertTrainIntoString(TrainsResponse.Train train) {
        Gson gson = getGson();
        return gson.toJson(train);
    }

    protected RescheduleTrainsResponse.RescheduledTrain getRescheduleTrainResponseFromString(final String train) {
        Gson gson = getGson();
        return gson.fromJson(train, RescheduleTrainsResponse.RescheduledTrain.class);
    }

    protected TrainsResponse.Train convertTrainStringToObject(final String train) {
        Gson gson = getGson();
        return gson.fromJson(train, TrainsResponse.Train.class);
    }

    protected TrainRouteResponse convertTrainRouteStringToObject(final String trainRoute) {
        Gson gson = getGson();
        return gson.fromJson(trainRoute, TrainRouteResponse.class);
    }

    protected String convertLiveStatusResponseToString(LiveStatusResponse liveStatusResponse) {
        Gson gson = getGson();
        return gson.toJson(liveStatusResponse);
    }

    protected String convertFareResponseToString(FareResponse fareResponse) {
        Gson gson = getGson();
        return gson.toJson(fareResponse);
    }

    protected FareResponse convertFareResponseStringToObject(final String fareResponse) {
        Gson gson = getGson();
        return gson.fromJson(fareResponse, FareResponse.class);
    }

    protected LiveStatusResponse convertLiveStatusResponseStringToObject(final String liveStatusResponse) {
        Gson gson = getGson();
        return gson.fromJson(liveStatusResponse, LiveStatusResponse.class);
    }

    /**
     * Splits on commas only, e.g. "SL,3A" gives ["SL","3A"]; a space after a comma stays in the
     * token, which then matches no CoachClass.
     */
    protected String[] splitClassCodes(final String original) {
        return original.split(",");
    }

    protected String[] splitStringOnComma(final String original) {
        // Splits on commas and newlines, so "A,B\nC" gives three tokens. Trailing empty tokens are
        // dropped by String.split.
        return original.split("[,\\n]");
    }

    protected String convertSeatAvailabilityResponseToString(SeatAvailabilityResponse response) {
        final Gson gson = getGson();
        return gson.toJson(response);
    }

    protected SeatAvailabilityResponse converSeatAvailabiltyResponseStringToObject(String seatAvailabiltyResponseString) {
        final Gson gson = new Gson();
        return gson.fromJson(seatAvailabiltyResponseString, SeatAvailabilityResponse.class);
    }

    protected String convertRescheduledTrainObjectToString(RescheduleTrainsResponse.RescheduledTrain rescheduledTrain) {
        final Gson gson = new Gson();
        return gson.toJson(rescheduledTrain);
    }

    protected String convertTrainRouteToString(TrainRouteResponse response) {
        Gson gson = getGson();
        return gson.toJson(response);
    }

    /**
     * Reads the stored station JSON and decodes it with the same element type as
     * convertToStationResponseList. A missing value decodes to null and becomes an empty list.
     */
    protected List<String> getStationsList() {
        RailPreferences preferences = getPreferences();
        String stationListString = preferences.getStations();
        Gson gson = new Gson();
        Type token = new TypeToken<List<StationsResponse.Station>>() {
        }.getType();
        List<StationsResponse.Station> stationList = gson.fromJson(stationListString, token);
        return convertStationsToList(stationList);
    }

    protected String getStationCode(String stationNameAndCode) {
        if (stationNameAndCode.contains("-")) {
            // The +2 skips the dash and the single space after it, as written by getStations. For
            // "Delhi - DLI", the last dash is at index 6, so the result starts at index 8 and is
            // "DLI". Input without that space loses its first character.
            return stationNameAndCode.substring(stationNameAndCode.lastIndexOf("-") + 2);
        } else {
            return stationNameAndCode;
        }
    }

    protected String getStationName(String stationNameAndCode) {
        // Takes the text before the last dash, as getStationCode does, so "Delhi - DLI" gives
        // "Delhi" and a name with its own dash stays whole.
        if (stationNameAndCode.contains("-")) {
            return stationNameAndCode.substring(0, stationNameAndCode.lastIndexOf("-")).trim();
        } else {
            return stationNameAndCode;
        }
    }

    private List<String> convertStationsToList(List<StationsResponse.Station> stationList) {
        // Null only arises when nothing is stored, and it is mapped to an empty list so callers
        // can always call size and toArray.
        return stationList != null ? getStations(stationList) : new ArrayList<String>();
    }

    private List<String> getStations(List<StationsResponse.Station> stationList) {
        List<String> stations = new ArrayList<String>();
        String stationCodeAndName;
        for (StationsResponse.Station station : stationList) {
            // This "name - code" format is what getStationCode and getStationName take apart, so
            // the three methods must stay in step.
            stationCodeAndName = station.name + " - " + station.code;
            stations.add(stationCodeAndName);
        }
        return stations;
    }

    protected String[] getCoachClass(TrainsResponse.Train train) {
        // train.cls is a comma-separated list of class codes, turned into display strings by
        // getCoachList.
        List<String> coachList = getCoachList(train.cls);
        return coachList.toArray(new String[coachList.size()]);
    }

    protected String[] getCoachClassForFare(TrainsResponse.Train train) {
        List<String> coachList = getCoachList(train.cls);
        // getCoachList returns a new ArrayList, so inserting the prompt at position 0 changes no
        // shared list and shifts every class down by one.
        coachList.add(0, RailConstants.SELECT_CLASS);
        // Last, the entry whose first word "All" asks for the fares of every class.
        coachList.add(RailConstants.ALL_CLASSES);
        return coachList.toArray(new String[coachList.size()]);
    }

    protected String[] getCoachClass(String classCode) {
        List<String> coachList = getCoachList(classCode);
        return coachList.toArray(new String[coachList.size()]);
    }

    private List<String> getCoachList(String classCode) {
        List<String> coachList;
        // A null or empty code string yields every CoachClass rather than an empty list.
        if (!TextUtils.isEmpty(classCode)) {
            String[] coachClass = splitClassCodes(classCode);
            coachList = getStringToDispaly(coachClass);
        } else {
            coachList = getDefaultCoachClassesToDisplay();
        }
        return coachList;
    }

    /**
     * Output follows the order of the input codes, and codes that match no CoachClass are dropped.
     * For example, "SL,xx" gives only the SL display string.
     */
    private List<String> getStringToDispaly(String[] coachClass) {
        List<String> coaches = new ArrayList<String>();
        for (String coach : coachClass) {
            for (CoachClass coachenum : CoachClass.values()) {
                if (coach.equalsIgnoreCase(coachenum.getClassCode())) {
                    coaches.add(coachenum.getStringToDisplay());
                }
            }
        }
        return coaches;
    }

    private List<String> getDefaultCoachClassesToDisplay() {
        // Lists every CoachClass in declaration order, which is also the order the pickers show.
        CoachClass[] coachClasses = CoachClass.values();
        List<String> coachClassList = new ArrayList<String>();
        for (CoachClass coachClass : coachClasses) {
            coachClassList.add(coachClass.getStringToDisplay());
        }
        return coachClassList;
    }

    protected String[] getCoaches() {
        List<String> defaultCoachClassesToDisplay = getDefaultCoachClassesToDisplay();
        return defaultCoachClassesToDisplay.toArray(new String[defaultCoachClassesToDisplay.size()]);
    }

    protected String[] getRailQuotas() {
        List<String> quotaList = getQuotasList();
        String[] quotaArray = new String[quotaList.size()];
        return quotaList.toArray(quotaArray);
    }

    private List<String> getQuotasList() {
        // As with coaches, quota, age and sex arrays follow their enum declaration order, so a
        // picker's selected index maps back to values()[index].
        Quota[] quotas = Quota.values();
        List<String> quotasList = new ArrayList<String>();
        for (Quota quota : quotas) {
            quotasList.add(quota.getDetailString());
        }
        return quotasList;
    }

    protected String[] getAgeGroup() {
        List<String> ageList = getAgeList();
        String[] ageArray = new String[ageList.size()];
        return ageList.toArray(ageArray);
    }

    protected String[] getSexGroup() {
        List<String> sexList = getSexGroupList();
        String[] sexArray = new String[sexList.size()];
        return sexList.toArray(sexArray);
    }

    private List<String> getSexGroupList() {
        Sex[] sex = Sex.values();
        List<String> sexList = new ArrayList<String>();
        for (Sex sexOption : sex) {
            sexList.add(sexOption.getSex());
        }
        return sexList;
    }

    private List<String> getAgeList() {
        Age[] ages = Age.values();
        List<String> ageList = new ArrayList<String>();
        for (Age age : ages) {
            ageList.add(age.getDisplayString());
        }
        return ageList;
    }

    /**
     * Each token must equal a Day constant name exactly, including case and with no spaces, or
     * Day.valueOf throws IllegalArgumentException. A null runDays throws NullPointerException.
     */
    protected String processRunDays(String runDays) {
        String[] runDaysArray = splitStringOnComma(runDays);
        List<String> runDaysList = new ArrayList<String>();
        for (String day : runDaysArray) {
            Day dayEnum = Day.valueOf(day);
            runDaysList.add(dayEnum.getDay());
        }
        String[] runDayNames = runDaysList.toArray(new String[runDaysList.size()]);
        return convertArrayToString(runDayNames);
    }

    /**
     * Appends ", " after every item and then cuts the final two characters, so ["Mon","Tue"]
     * becomes "Mon, Tue, " and then "Mon, Tue". An empty array gives RailConstants.EMPTY_STRING.
     */
    private String convertArrayToString(String[] runDays) {
        StringBuilder builder = new StringBuilder();
        for (String s : runDays) {
            builder.append(s).append(", ");
        }
        return builder.length() > 0 ? builder.substring(0, builder.length() - 2) : RailConstants.EMPTY_STRING;
    }

    /**
     * Returns the text before the first space, so "All classes" gives "All". Input without a space
     * makes indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    protected String getFirstString(String classCode) {
        String separator = " ";
        return classCode.substring(0, classCode.indexOf(separator));
    }

    protected TrainsResponse.Train getTrainObject(String trainString) {
        return convertTrainStringToObject(trainString);
    }

    /**
     * Converts 24-hour "HH:mm" into 12-hour "h:mm a", so "14:05" becomes "2:05 PM" with the AM/PM
     * marker of the default locale. parse reads from the start of the string, so "14:05:30" also
     * yields "2:05 PM". Text that cannot be parsed is returned unchanged.
     */
    protected String getTime(String time) {
        DateFormat DATE_FORMAT = new SimpleDateFormat("h:mm a");
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String dateTime;
        try {
            Date date = dateFormat.parse(time);
            dateTime = DATE_FORMAT.format(date);
        } catch (ParseException e) {
            dateTime = time;
        }
        return dateTime;
    }

    protected String getTrainNumber(TrainsResponse.Train train) {
        return train.trainno;
    }

    protected String getToStation(TrainsResponse.Train train) {
        return train.toname;
    }

    protected String getFromStation(TrainsResponse.Train train) {
        return train.fromname;
    }

    protected String getFromStationCode(TrainsResponse.Train train) {
        return train.from;
    }

    protected String getToStationCode(TrainsResponse.Train train) {
        return train.to;
    }

    protected String getTrainName(TrainsResponse.Train train) {
        return train.name;
    }

    protected void setTequestType(RequestType requestType) {
        // Stores which request type is current in preferences, where later code can read it back.
        RailPreferences preferences = getPreferences();
        preferences.setCurrentCommand(requestType);
    }

    private String createTrainResponseUsingTrainList(List<TrainsResponse.Train> trainList) {
        // Wraps the list in a new TrainsResponse only so convertTrainsListToString can serialize
        // it as a bare JSON array.
        TrainsResponse trainsResponse = new TrainsResponse();
        trainsResponse.result = trainList;
        return convertTrainsListToString(trainsResponse);
    }

    protected String getAsTrainResponse(String previousSearch) {
        List<TrainsResponse.Train> trainList = new ArrayList<TrainsResponse.Train>();
        // A previous search is stored as train JSON objects joined by "~~". "{a}~~{b}" decodes
        // into two Train objects and is written back as "[{a},{b}]". A null argument throws
        // NullPointerException.
        String[] trainResponse = previousSearch.split("~~");
        for(String trainAsString : trainResponse) {
            TrainsResponse.Train train = convertTrainStringToObject(trainAsString);
            trainList.add(train);
        }
        return createTrainResponseUsingTrainList(trainList);
    }

    @Nullable
    protected String[] getPnrList() {
        String previousPnrs = getPreferences().getPnr();
        // A null or empty stored value gives an empty array, so callers never receive null despite
        // the annotation.
        return(!TextUtils.isEmpty(previousPnrs) ? previousPnrs.split("~~") : new String[0]);
    }

    protected String[] getScheduledPnr() {
        String scheduledPnrs = getPreferences().getScheduledPnr();
        // Only null is checked here, so an empty stored string splits into a one-element array
        // holding "", unlike getPnrList.
        return(scheduledPnrs != null ? scheduledPnrs.split("~~"): new String[0]);
    }
}
