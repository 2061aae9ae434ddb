/*
 * Lists passenger age groups, each pairing its constant with a label whose first two letters
 * repeat the constant's name.
 */
package com.fensabex.railways.app.presenters.enums;

/**
 * All Constants of Age.
 *
 */
public enum Age {
    AD("AD - Adult"),
    SM("SM - Senior(Male)"),
    SF("SF - Senior(Female)"),
    CH("CH - Child");

    private final String displayString;

    Age(String displayString) {
        this.displayString = displayString;
    }

    public String getDisplayString() {
        return displayString;
    }
}
