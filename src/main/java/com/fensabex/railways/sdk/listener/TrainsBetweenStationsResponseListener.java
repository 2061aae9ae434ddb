package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.TrainsResponse;

/**
 * Trains between stations inquiry requested callback telling the caller whether the http request is
 * successful or not and then processes accordingly.
 */
public interface TrainsBetweenStationsResponseListener extends BaseResponseListener {
    /**
     * Receives the trains list. The list may be null if the server omitted it.
     */
    void onSuccess(TrainsResponse trainsResponse);
}
