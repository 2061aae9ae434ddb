package com.fensabex.railways.app.presenters;

import android.os.Build;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.sdk.response.LiveStatusResponse;

/**
 * Live status fragment presenter class
 */
public class LiveStatusResultFragmentPresenter extends BaseFragmentPresenter {

    /**
     * Left empty because this presenter starts no request, so there is no spinner to close.
     */
    @Override
    protected void dismissProgressSpinner() {

    }

    /**
     * Returns LiveStatusResponse object
     *
     * @param liveStatusResponse string response
     * @return live status response object
     */
    public LiveStatusResponse getLiveStatusResponse(String liveStatusResponse) {
        return convertLiveStatusResponseStringToObject(liveStatusResponse);
    }

    /**
     * Returns live status result object
     *
     * @param liveStatusResponse livestatus response object
     * @return result object
     */
    public LiveStatusResponse.LiveStatusResult getLiveStatusResult(LiveStatusResponse liveStatusResponse) {
        return liveStatusResponse.result;
    }

    public boolean isDelayed(String trainStatus) {
        // This is a case-sensitive substring test. A status that contains neither "Delayed" nor
        // "No Delay" makes both checks false.
        return trainStatus.contains("Delayed");
    }

    public boolean isOnTime(String trainStatus) {
        return trainStatus.contains("No Delay");
    }

    public boolean isSDKBelwoJellYBean() {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN);
    }
}
