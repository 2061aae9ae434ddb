package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;

/**
 * Train seat availability requested callback telling the caller whether the http request is
 * successful or not and then processes accordingly.
 */
public interface SeatAvailabilityResponseListener extends BaseResponseListener {
    /**
     * Receives the availability. Its result is null when the server sent a primitive result.
     */
    void onSuccess(SeatAvailabilityResponse availabilityResponse);
}
