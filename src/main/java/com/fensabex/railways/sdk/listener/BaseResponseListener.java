package com.fensabex.railways.sdk.listener;

import com.fensabex.railways.sdk.response.BaseErrorResponse;
import com.fensabex.railways.sdk.service.ErrorDetectorHelper;

/**
 * base interface for various function response listeners.
 * it only holds the base response method signatures that apply to all of its child instances.
 */
public interface BaseResponseListener {

    /**
     * Receives a transport failure (network, server or unknown error) carried by RailAPIException.
     */
    void onError(BaseErrorResponse baseErrorResponse);

    /**
     * Receives a failure described by ErrorDetectorHelper.FailureResponse, which is separate from
     * onError.
     */
    void onFailure(ErrorDetectorHelper.FailureResponse failureResponse);
}
