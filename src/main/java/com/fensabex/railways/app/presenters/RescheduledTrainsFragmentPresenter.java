/*
 * Fetches the trains rescheduled for a day code. intiateRescheduledTrainsCommand records the
 * request type, sets this presenter as listener and puts the day code on the injected request,
 * then IntentCreator runs it. onSuccess keeps the response, readable through
 * getRescheduleTrainsResponse, and passes it to the view.
 */
package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.RescheduledTrainsResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import javax.inject.Inject;

public class RescheduledTrainsFragmentPresenter extends BaseFragmentPresenter implements
        RescheduledTrainsResponseListener {

    @Inject
    IntentCreator helper;

    @Inject
    IndianRailServiceRequest request;

    private final RescheduledTrainsPresenterInterface presenterInterface;
    /**
     * Null until the first onSuccess; each later success replaces it.
     */
    private RescheduleTrainsResponse rescheduleTrainsResponse;

    public RescheduleTrainsResponse getRescheduleTrainsResponse() {
        return rescheduleTrainsResponse;
    }

    public RescheduledTrainsFragmentPresenter(RescheduledTrainsPresenterInterface rescheduledTrainsPresenterInterface) {
        this.presenterInterface = rescheduledTrainsPresenterInterface;
    }

    @Override
    protected void dismissProgressSpinner() {
        // The view's hideProgressSpinner hides the spinner.
        presenterInterface.hideProgressSpinner();
    }

    public interface RescheduledTrainsPresenterInterface {
        void hideProgressSpinner();
        void setRescheduledTrains(RescheduleTrainsResponse response);
    }

    public void intiateRescheduledTrainsCommand(String dayCode) {
        // The type, listener and day code are all set before initiating, so the response comes
        // back to onSuccess here.
        setTequestType(RequestType.RESCHEDULED_TRAINS);
        request.setListener(this);
        request.setDayCode(dayCode);
        helper.initiateCommand(RequestType.RESCHEDULED_TRAINS, request);
    }

    @Override
    public void onSuccess(RescheduleTrainsResponse response) {
        rescheduleTrainsResponse = response;
        presenterInterface.setRescheduledTrains(rescheduleTrainsResponse);
    }

    @Override
    public String convertRescheduledTrainObjectToString(RescheduleTrainsResponse.RescheduledTrain trains) {
        // Adds nothing of its own; the base conversion runs unchanged.
        return super.convertRescheduledTrainObjectToString(trains);
    }
}
