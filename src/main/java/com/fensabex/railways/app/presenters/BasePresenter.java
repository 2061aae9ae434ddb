/*
 * Base for presenters that act as SDK response listeners. Its constructor asks the object graph to
 * inject context, preferences and the EventBus. Both error callbacks turn the error into a
 * FailureEvent posted on the bus. Each subclass supplies dismissProgressSpinner, which runs just
 * before that event is posted.
 */
package com.fensabex.railways.app.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.fensabex.railways.R;
import com.fensabex.railways.app.IndianRailObjectGraph;
import com.fensabex.railways.app.events.AppEvents;
import com.fensabex.railways.app.preferences.RailPreferences;
import com.fensabex.railways.sdk.listener.BaseResponseListener;
import com.fensabex.railways.sdk.response.BaseErrorResponse;
import com.fensabex.railways.sdk.response.StationsResponse;
import com.fensabex.railways.sdk.service.ErrorDetectorHelper;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public abstract class BasePresenter implements BaseResponseListener {
    @Inject
    Context context;
    @Inject
    RailPreferences preferences;
    @Inject
    EventBus bus;

    /**
     * Injection is requested here, before any subclass constructor body runs.
     */
    protected BasePresenter() {
        initializeClasses();
    }

    private void initializeClasses() {
        IndianRailObjectGraph.getObjectGraph().inject(this);
    }

    @Override
    public void onError(BaseErrorResponse errorResponse) {
        handleBaseErrorResponse(errorResponse);
    }

    /**
     * Starts from the unknown-error text. Only NETWORK_ERROR and NO_SERVICE replace it; every
     * other error value keeps the default.
     */
    private void handleBaseErrorResponse(BaseErrorResponse errorResponse) {
        String message = getErrorString(R.string.unknown_system_error);
        switch (errorResponse.error) {
            case NETWORK_ERROR:
                message = getErrorString(R.string.network_error);
                break;
            case NO_SERVICE:
                message = getErrorString(R.string.no_service_error);
                break;
        }
        // Runs before the post, so any subclass state set here is already in place when
        // subscribers receive the event.
        dismissProgressSpinner();
        bus.post(new AppEvents.FailureEvent(message));
    }

    @Override
    public void onFailure(ErrorDetectorHelper.FailureResponse failureResponse) {
        dismissProgressSpinner();
        // Unlike onError, this event also carries the PNR taken from the failure response.
        bus.post(new AppEvents.FailureEvent(failureResponse.getError(), failureResponse.getPnr()));
    }

    protected abstract void dismissProgressSpinner();

    protected RailPreferences getPreferences() {
        return preferences;
    }

    /**
     * Serialises only the result part of the response to JSON, using a new Gson instance.
     */
    protected String convertStationsListToString(StationsResponse stationsResponse) {
        return new Gson().toJson(stationsResponse.result);
    }

    public String getErrorString(int errorID) {
        return context.getString(errorID);
    }
}
