/*
 * Callback for rescheduled-trains requests that adds a typed onSuccess to the shared error
 * callbacks.
 */
package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;

public interface RescheduledTrainsResponseListener extends BaseResponseListener {
    void onSuccess(RescheduleTrainsResponse response);
}
