/*
 * Names the weekdays with short labels, plus Daily and Expt entries for run-day phrases that are
 * not single days.
 */
package com.fensabex.railways.app.presenters.enums;

/**
 * All the days of a week.
 *
 */
public enum Day {

    M("Mon"),
    Tu("Tue"),
    W("Wed"),
    Th("Thur"),
    F("Fri"),
    Sa("Sat"),
    Su("Sun"),
    Daily("Daily"),
    Expt("All Days Except");

    private final String day;

    Day(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }
}
