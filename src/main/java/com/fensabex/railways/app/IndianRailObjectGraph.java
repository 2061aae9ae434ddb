package com.fensabex.railways.app;

import android.content.Context;

import com.fensabex.railways.app.modules.AppModule;

import dagger.ObjectGraph;

/**
 * Holds the one Dagger graph of the app, built from AppModule when the application starts.
 */
public class IndianRailObjectGraph {

    /**
     * Null until create runs. IndianRailwayApplication.onCreate calls create first, so a call to
     * getObjectGraph before that returns null.
     */
    private static ObjectGraph objectGraph;

    public static void create(Context context) {
        objectGraph = ObjectGraph.create(new AppModule(context));
    }

    public static ObjectGraph getObjectGraph() {
        return objectGraph;
    }
}
