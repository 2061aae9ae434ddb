package com.fensabex.railways.app;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: builds the object graph before any screen or service needs it, and hands out
 * the analytics trackers.
 */
public class IndianRailwayApplication extends Application {

    // Google Analytics property of the app's tracker.
    private static final String PROPERTY_ID = "UA-00000000-1";

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    public enum TrackerName {
        APP_TRACKER
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The graph is built first in onCreate, so it exists before any activity, service or
        // receiver of the app is created.
        IndianRailObjectGraph.create(this);
        ActiveAndroid.initialize(this);
    }

    /**
     * Synchronized, so callers on two threads cannot both create a tracker for one name. Each name
     * gets one tracker, kept for the life of the app.
     */
    public synchronized Tracker getTracker(TrackerName trackerName) {
        if (!trackers.containsKey(trackerName)) {
            trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return trackers.get(trackerName);
    }
}
