package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.PnrResponse;

/**
 * PNR requested callback telling the caller whether the http request is successful or not
 * and then processes accordingly.
 */
public interface PnrServiceResponseListener extends BaseResponseListener {
    /**
     * Receives the PNR details. Its result is null when the server sent a primitive result.
     */
    void onSuccess(PnrResponse pnrResponse);
}
