package com.fensabex.railways.sdk.response;

import com.fensabex.railways.sdk.service.IndianRailERailErrorHandler;

/**
 * base error response class that contains all the error objects which could be received in
 * the response of an http request.
 */
public class BaseErrorResponse {
    /**
     * Error category set from IndianRailERailErrorHandler, kept apart from the per-response
     * message fields.
     */
    public IndianRailERailErrorHandler.ErrorType error;
}
