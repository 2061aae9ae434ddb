/*
 * Maps each Retrofit failure to a RailAPIException carrying a BaseErrorResponse whose error is one
 * of the three ErrorType values. Retrofit throws the returned Throwable from the failing service
 * method, so the service interface declares RailAPIException.
 */
package com.fensabex.railways.sdk.service;

import com.fensabex.railways.sdk.response.BaseErrorResponse;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class IndianRailERailErrorHandler implements ErrorHandler {
    @Override
    public Throwable handleError(RetrofitError cause) {


        // Network errors, and unexpected ones such as an exception in a deserializer, have no HTTP
        // response, so getResponse() is null for them.
        if (cause.isNetworkError()) {
            return createNoNetworkException();
        } else if (cause.getResponse() != null && cause.getResponse().getStatus() == 500) {
            return createNoServiceException();
        } else {
            return createUnKnownErrorException();
        }
    }

    private Throwable createUnKnownErrorException() {
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse();
        baseErrorResponse.error = ErrorType.UNKNOWN_ERROR;
        return new RailAPIException(baseErrorResponse);
    }

    private Throwable createNoServiceException() {
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse();
        baseErrorResponse.error = ErrorType.NO_SERVICE;        //Server failure
        return new RailAPIException(baseErrorResponse);
    }

    private static Throwable createNoNetworkException() {
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse();
        baseErrorResponse.error = ErrorType.NETWORK_ERROR;
        return new RailAPIException(baseErrorResponse);
    }

    /**
     * These values reach listeners through the BaseErrorResponse handed to onError.
     */
    public enum ErrorType {
        NETWORK_ERROR,
        UNKNOWN_ERROR,
        NO_SERVICE
    }
}
