package com.fensabex.railways.app.presenters.enums;

/**
 * Enum for Setter Type which tells whether the setter is for Age Group, Date, Class or Quota.
 *
 */
public enum SetterType {
    AGE_GROUP,
    DATE_OF_JOURNEY,
    COACH_CLASS,
    QUOTA
}
