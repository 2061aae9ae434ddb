/*
 * Callback for live train status requests that adds a typed onSuccess to the shared error
 * callbacks.
 */
package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.LiveStatusResponse;

public interface LiveStatusResponseListener extends BaseResponseListener{
    void onSuccess(LiveStatusResponse liveStatusResponse);
}
