/*
 * Holds the parameters of one rail API call as plain mutable fields with getters and setters,
 * together with the listener that is handed the result. A caller fills in only what its request
 * type needs and passes the object on. In the route presenter, age, quota, class and date come
 * from earlier setValuesForServiceRequest calls, and the listener, train number and both station
 * codes are written just before each fare or availability command. Nothing here clears a field, so
 * a value stays until some caller sets it again.
 */
package com.fensabex.railways.sdk.service;

import com.fensabex.railways.sdk.listener.BaseResponseListener;

/**
 * The one request shared through the object graph: a presenter sets its values and itself as the
 * listener, and RailwayServiceHelper hands both to the SDK.
 */
public class IndianRailServiceRequest {

    /**
     * Each setListener call replaces this, so it always names the presenter that set it last.
     */
    private BaseResponseListener listener;
    private String pnr;
    private String trainNumber;
    /**
     * The route presenter puts the code of the first station of the route's first entry here, and
     * the code of its last station in toStationCode.
     */
    private String fromStationCode;
    private String toStationCode;
    private String fromStationName;
    private String toStationName;
    /**
     * Kept as the caller's text; no value is checked or parsed here, and the same holds for the
     * class code, date and age below.
     */
    private String quotaCode;
    private String coachClassCode;
    private String dateOfJourney;
    private String age;
    private String dayCode;
    private String stationName;

    public BaseResponseListener getListener() {
        return listener;
    }

    /**
     * Callers must set this before starting a command, because the object itself does not say who
     * asked.
     */
    public void setListener(BaseResponseListener listener) {
        this.listener = listener;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getQuotaCode() {
        return quotaCode;
    }

    public void setQuotaCode(String quotaCode) {
        this.quotaCode = quotaCode;
    }

    public String getCoachClassCode() {
        return coachClassCode;
    }

    public void setCoachClassCode(String coachClassCode) {
        this.coachClassCode = coachClassCode;
    }

    public String getDateOfJourney() {
        return dateOfJourney;
    }

    public void setDateOfJourney(String dateOfJourney) {
        this.dateOfJourney = dateOfJourney;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDayCode() {
        return dayCode;
    }

    public void setDayCode(String dayCode) {
        this.dayCode = dayCode;
    }

    public String getStationName() {
        return stationName;
    }
}
