/*
 * Converts a relative journey-day word into its two-letter code.
 */
package com.fensabex.railways.app.presenters.enums;

public enum DayCode {
    TD("Today"),
    YS("Yesterday"),
    TM("Tomorrow");

    private final String day;

    DayCode(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    /**
     * Matching ignores case, so "tomorrow" gives "TM"; any unmatched text falls back to "TD", and
     * null throws NullPointerException.
     */
    public static String getCode(String journeyDate) {
        for (DayCode dayCode : DayCode.values()) {
            if (journeyDate.equalsIgnoreCase(dayCode.getDay())) {
                return dayCode.name();
            }
        }
        return TD.name();
    }
}
