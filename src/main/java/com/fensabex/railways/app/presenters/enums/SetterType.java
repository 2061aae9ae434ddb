package com.fensabex.railways.app.presenters.enums;

/**
 * Enum for Setter Type which tells whether the setter is for Age Group, Date, Class or Quota.
 *
 */
public enum SetterType {
    /**
     * Tells which kind of value a setter applies to: age group, journey date, coach class or
     * quota.
     */
    AGE_GROUP,
    DATE_OF_JOURNEY,
    COACH_CLASS,
    QUOTA
}
