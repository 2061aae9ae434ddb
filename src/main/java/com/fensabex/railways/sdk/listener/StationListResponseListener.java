package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.StationsResponse;

/**
 * Stations list requested callback telling the caller whether the http request is successful
 * or not and then processes accordingly.
 */
public interface StationListResponseListener extends BaseResponseListener {
    /**
     * The response exists only when the JSON was an array, so the deserializer never builds one
     * for an object body.
     */
    void onSuccess(StationsResponse stationsResponse);
}
