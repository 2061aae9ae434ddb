/*
 * Holds shared string constants in one interface; each field is implicitly public static final, so
 * these compile-time constants are inlined into the classes that use them and changing a value
 * means recompiling those classes.
 */
package com.fensabex.railways.app.presenters.RailConstants;

/**
 * Stores common Constants used across the app.
 *
 */
public interface RailConstants {
    /**
     * Most values are short camelCase tokens; changing a value changes that text at every place
     * that refers to the constant.
     */
    String CURRENT_COMMAND = "currentCommand";
    String CLASS_CODE = "classCode";
    String RUN_DAYS = "runDays";
    String TRAINS_KEY = "trainsList";
    String STATIONS_KEY = "stationList";
    String EMPTY_STRING = "";
    String INDIAN_RAILWAYS_PREFS = "IndianRailwaysPrefs";
    String INTRO_SCREEN = "IntroScreen";
    String WHATS_NEW_FEATURE = "whatsNewIn";
    String IS_FROM_SEAT_AVAILABILITY = "SeatAvailability";
    String IS_FROM_TRAIN_ROUTE = "route";
    String IS_FROM_FARE_FRAGMENT = "fareFragment";
    String BUNDLE_LIVE_STATUS = "livestatus";
    String BUNDLE_RESPONSE = "response";
    /**
     * SELECT_CLASS and ALL_CLASSES hold readable phrases with spaces rather than tokens.
     */
    String SELECT_CLASS = "Select Class";
    String SHOULD_SHOW_FARE_BUTTON = "FareButton";
    String BOOKMARK_PNR = "pnrBookmark";
    String BOOKMARK_TRAIN_ROUTE = "trainRouteBookmark";
    String BOOKMARK_TRAIN_LIVE_STATUS = "liveStatusBookmark";
    String BOOKMARK_TRAIN_SEARCH = "trainSearchBookmark";
    String BOOKMARK_TRAIN_SEAT_AVAILABILITY = "seatAvailabilityBookmark";
    String BOOKMARK_TRAIN_FARE = "fareBookmark";
    String SCHEDULED_PNR = "scheduledPnr";
    String SCHEDULED_DATE_AND_TIME = "scheduledDateTime";
    String STATIONS_SAVED = "stationsSaved";
    String ALL_CLASSES = "All Classes";
    String NOTIFICATION_ACTION = "notificationAction";
    String SAVED_TRAINS_FEATURE = "savedTrainsFeature";
    /**
     * A two-dash placeholder string, unlike the empty EMPTY_STRING.
     */
    String DEFAULT_STRING = "--";
}
