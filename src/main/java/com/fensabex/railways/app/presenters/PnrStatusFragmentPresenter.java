/*
 * Requests a PNR status and hands the answer to the view. initiatePnrStatusRequest records PNR as
 * the current command, sets this presenter as listener and puts the number on the injected request
 * before IntentCreator runs it. onSuccess turns the response into a string and asks the view to
 * open the result fragment with it, where PnrStatusResultPresenter parses it again. The last
 * searched PNR is saved and read through preferences.
 */
package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.datasource.DataSource;
import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.helper.ServiceResponseListenerUtil;
import com.fensabex.railways.app.preferences.RailPreferences;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.PnrResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class PnrStatusFragmentPresenter extends BaseFragmentPresenter implements
        PnrServiceResponseListener {

    private final PnrStatusInterface pnrStatusInterface;

    @Inject
    EventBus bus;

    @Inject
    IntentCreator railwayServiceHelper;

    @Inject
    RailPreferences prefs;

    @Inject
    IndianRailServiceRequest serviceRequest;
    @Inject
    ServiceResponseListenerUtil serviceResponseListenerUtil;

    @Inject
    DataSource dataSource;

    public PnrStatusFragmentPresenter(PnrStatusInterface pnrStatusInterface) {
        this.pnrStatusInterface = pnrStatusInterface;
    }

    public void initiatePnrStatusRequest(String pnr) {
        // Recorded before the command starts, in the same order MainActivityPresenter uses for its
        // STATIONS request.
        prefs.setCurrentCommand(RequestType.PNR);
        serviceRequest.setListener(this);
        serviceRequest.setPnr(pnr);
        railwayServiceHelper.initiateCommand(RequestType.PNR, serviceRequest);
    }

    public boolean introScreenShown() {
        // Reads the demo flag through the injected prefs rather than through getPreferences().
        return prefs.getDemoModeShown();
    }

    @Override
    public void onSuccess(PnrResponse pnrResponse) {
        // PnrStatusResultPresenter later parses this string form with Gson back into a
        // PnrResponse.
        String response = convertResponseToString(pnrResponse);
        pnrStatusInterface.launchPnrResultFragment(response);
    }

    @Override
    protected void dismissProgressSpinner() {
        pnrStatusInterface.dismissProgressDialog();
    }

    public interface PnrStatusInterface {
        void launchPnrResultFragment(String response);
        void dismissProgressDialog();
    }

    public String getPreviousSearch() {
        return getPreferences().getPnr();
    }

    @Override
    public String[] getPnrList() {
        return super.getPnrList();
    }

    public void storePnrInPreferences(String pnr) {
        getPreferences().setPnr(pnr);
    }
}
