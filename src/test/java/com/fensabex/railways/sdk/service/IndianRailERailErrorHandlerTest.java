/*
 * Checks how the Retrofit error handler maps a RetrofitError to the ErrorType in the
 * RailAPIException it returns. A network failure maps to NETWORK_ERROR and HTTP 500 to NO_SERVICE.
 * HTTP 404, and an error with no HTTP response at all, both map to UNKNOWN_ERROR.
 */
package com.fensabex.railways.sdk.service;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class IndianRailERailErrorHandlerTest {

    private final IndianRailERailErrorHandler handler = new IndianRailERailErrorHandler();

    @Test
    public void networkServerAndOtherFailuresGetTheirErrorTypes() {
        assertEquals(IndianRailERailErrorHandler.ErrorType.NETWORK_ERROR,
                typeOf(RetrofitError.networkError("http://x", new IOException("refused"))));
        assertEquals(IndianRailERailErrorHandler.ErrorType.NO_SERVICE, typeOf(httpError(500)));
        assertEquals(IndianRailERailErrorHandler.ErrorType.UNKNOWN_ERROR, typeOf(httpError(404)));
        // no HTTP response, as when a deserializer throws
        assertEquals(IndianRailERailErrorHandler.ErrorType.UNKNOWN_ERROR,
                typeOf(RetrofitError.unexpectedError("http://x", new IllegalStateException("bad body"))));
    }

    private static RetrofitError httpError(int status) {
        // No headers and a null body are given, so the mapping in these cases rests on the status
        // code alone.
        Response response = new Response("http://x", status, "reason", Collections.<Header>emptyList(), null);
        return RetrofitError.httpError("http://x", response, null, null);
    }

    private IndianRailERailErrorHandler.ErrorType typeOf(RetrofitError error) {
        // The cast expects handleError to return a RailAPIException, and any other throwable fails
        // the test with a ClassCastException.
        return ((RailAPIException) handler.handleError(error)).getErrorResponse().error;
    }
}
