package com.fensabex.railways.app.presenters.enums;

/**
 * All the Months of a year.
 *
 */
public enum Month {
    /**
     * Three-letter uppercase names in calendar order, so JAN has ordinal 0 and DEC has 11.
     */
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
