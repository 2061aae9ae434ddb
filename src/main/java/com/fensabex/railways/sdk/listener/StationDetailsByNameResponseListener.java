package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.StationDetailsByNameResponse;

/**
 *  Station Details requested callback telling the caller whether the http request is successful or not
 * and then processes accordingly.
 */
public interface StationDetailsByNameResponseListener {

    /**
     * Unlike the other listeners, this does not extend BaseResponseListener. Errors arrive as the
     * same response type, carrying its inherited error field.
     */
    void onError(StationDetailsByNameResponse stationDetailsByNameResponse);

    void onSuccess(StationDetailsByNameResponse stationDetailsByNameResponse);
}
