package com.fensabex.railways.app.presenters.enums;

/**
 * All the Months of a year.
 *
 */
public enum Month {
    JAN,
    FEB,
    MAR,
    APR,
    MAY,
    JUN,
    JUL,
    AUG,
    SEP,
    OCT,
    NOV,
    DEC
}
