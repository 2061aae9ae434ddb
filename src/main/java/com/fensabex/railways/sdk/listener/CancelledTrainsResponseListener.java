package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.CancelledTrainsResponse;

/**
 * Cancelled Trains requested callback telling the caller whether the http request is successful
 * or not and then processes accordingly.
 */
public interface CancelledTrainsResponseListener extends BaseResponseListener {
    /**
     * Receives the parsed list. Its result may still be null, so check status and error_message.
     */
    void onSuccess(CancelledTrainsResponse response);
}
