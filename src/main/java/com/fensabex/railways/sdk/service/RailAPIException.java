/*
 * Checked exception that carries the parsed error body of a failed rail API call for callers to
 * inspect.
 */
package com.fensabex.railways.sdk.service;

import com.fensabex.railways.sdk.response.BaseErrorResponse;

public class RailAPIException extends Exception {

    private BaseErrorResponse errorResponse;

    /**
     * The exception message and cause are left unset; all detail lives in the error response.
     */
    public RailAPIException(BaseErrorResponse errorResponse){
        this.errorResponse = errorResponse;
    }

    public BaseErrorResponse getErrorResponse() {
        return errorResponse;
    }
}
