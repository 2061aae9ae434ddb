/*
 * Lists reservation quotas, each with a label prefixed by its code and an em dash, and a shorter
 * label for results.
 */
package com.fensabex.railways.app.presenters.enums;

/**
 * All Constants of Quota.
 *
 */
public enum Quota {
    GN("GN \u2014 General Quota", "General Quota"),
    CK("CK \u2014 Tatkal Quota", "TatKal Quota"),
    LD("LD \u2014 Ladies Quota", "Ladies Quota"),
    DF("DF \u2014 Defence Quota", "Defence Quota"),
    FT("FT \u2014 Foreign Tourist", "Foreign Tourist"),
    DP("DP \u2014 Duty Pass Quota", "Duty Pass Quota"),
    HP("HP \u2014 Handicapped Quota", "Handicapped Quota"),
    PH("PH \u2014 Parliament House Quota", "Parliament House Quota"),
    SS("SS \u2014 Lower Berth Quota", "Lower Berth Quota"),
    YU("YU \u2014 Yuva Quota", "Yuva Quota");

    /**
     * There is no lookup by code here; the constant name is itself the code, and the detail
     * string's prefix repeats it.
     */
    private final String detailString;
    private String stringTodisplayOnResult;

    Quota(String detailString, String stringTodisplayOnResult) {
        this.detailString = detailString;
        this.stringTodisplayOnResult = stringTodisplayOnResult;
    }

    public String getDetailString() {
        return detailString;
    }

    public String getStringTodisplayOnResult() {
        return stringTodisplayOnResult;
    }
}
