package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.TrainRouteResponse;

/**
 * Train details listener telling the caller whether the http request is successful
 * or not and then processes accordingly.
 *
 */
public interface TrainRouteResponseListener extends BaseResponseListener {
    /**
     * Receives the route. Its result is null when the server sent a primitive result.
     */
    void onSuccess(TrainRouteResponse trainResponse);
}
