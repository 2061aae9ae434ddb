package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.FareResponse;

/**
 * fare inquiry requested callback telling the caller whether the http request is successful or not
 * and then processes accordingly.
 */
public interface FareResponseListener extends BaseResponseListener {
    /**
     * Receives the parsed fare. Its result is null when the server sent a primitive result.
     */
    void onSuccess(FareResponse response);
}
