/*
 * Maps coach class codes to two kinds of text: a full label combining the code and name, and a
 * shorter name; toString looks up a code and returns the short name.
 */
package com.fensabex.railways.app.presenters.enums;

/**
 * All Constants of the classes of a Coach.
 *
 */
public enum CoachClass {

    ONEAC("1A", "1A \u2014 First AC", "First AC"),
    TWOAC("2A", "2A \u2014 2 Tier AC", "2 Tier AC"),
    THREEAC("3A", "3A \u2014 3 Tier AC", "3 Tier AC"),
    CHAIRCAR("CC", "CC \u2014 Chair Car", "Chair Car"),
    FIRSTCLASS("FC", "FC \u2014 First Class", "First Class"),
    SLEEPER("SL", "SL \u2014 Sleeper", "Sleeper"),
    SECONDSITTING("2S", "2S \u2014 2nd Sitting", "2nd Sitting"),
    THREEECONOMY("3E", "3E \u2014 3 Tier Economy", "3 Tier Economy"),
    GENERAL("GN", "GN \u2014 General", "General");

    private final String classCode;
    private final String stringToDisplay;
    private String stringToDisplayOnResult;

    CoachClass(String classCode, String stringToDisplay, String stringToDisplayOnResult) {
        this.classCode = classCode;
        this.stringToDisplay = stringToDisplay;
        this.stringToDisplayOnResult = stringToDisplayOnResult;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getStringToDisplay() {
        return stringToDisplay;
    }

    public String getStringToDisplayOnResult() {
        return stringToDisplayOnResult;
    }

    /**
     * Scans values() in declaration order with a case-insensitive comparison, so "sl" returns
     * "Sleeper"; an unmatched code returns null, and a null classCode throws NullPointerException
     * because equalsIgnoreCase is called on it.
     */
    public static String toString(String classCode) {
        for (CoachClass coachClass : CoachClass.values()) {
            if (classCode.equalsIgnoreCase(coachClass.getClassCode())) {
                return coachClass.getStringToDisplayOnResult();
            }
        }
        return null;
    }
}
