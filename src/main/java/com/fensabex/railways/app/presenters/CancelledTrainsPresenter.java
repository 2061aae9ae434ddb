/*
 * Requests the list of cancelled trains for a day code and hands the result back through
 * CancelledTrainsInterface. initiateCancelledTrainsCommand sets this presenter as the listener on
 * the request. A success goes to setCancelledTrainList. Errors go through BasePresenter, which
 * calls hideProgressSpinner before posting a FailureEvent.
 */
package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.CancelledTrainsResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.CancelledTrainsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import javax.inject.Inject;

public class CancelledTrainsPresenter extends BaseFragmentPresenter implements CancelledTrainsResponseListener {
    @Inject
    IntentCreator helper;
    @Inject
    IndianRailServiceRequest request;
    private final CancelledTrainsInterface cancelledTrainsInterface;

    public CancelledTrainsPresenter(CancelledTrainsInterface cancelledTrainsInterface) {
            this.cancelledTrainsInterface = cancelledTrainsInterface;
    }

    @Override
    protected void dismissProgressSpinner() {
        cancelledTrainsInterface.hideProgressSpinner();
    }

    /**
     * Listener and day code have to be on the request before it is passed to initiateCommand,
     * since the request object itself is handed over.
     */
    public void initiateCancelledTrainsCommand(String dayCode) {
        setTequestType(RequestType.CANCELLED_TRAINS);
        request.setListener(this);
        request.setDayCode(dayCode);
        helper.initiateCommand(RequestType.CANCELLED_TRAINS, request);
    }

    @Override
    public void onSuccess(CancelledTrainsResponse cancelledTrainsResponse) {
        cancelledTrainsInterface.setCancelledTrainList(cancelledTrainsResponse);
    }

    /**
     * Callbacks supplied to the constructor; hideProgressSpinner is reached only through the error
     * path in BasePresenter.
     */
    public interface CancelledTrainsInterface {
        void hideProgressSpinner();

        void setCancelledTrainList(CancelledTrainsResponse cancelledTrainsResponse);
    }
}
