/*
 * Pairs each known raw error message with a user-facing explanation; getError gives the raw text
 * and getErrorDetail gives the text to show.
 */
package com.fensabex.railways.app.presenters.enums;

/**
 * All API errors that fall within Success flag of the response and will be shown to the user.
 *
 */
public enum Error {

    // API Errors
    StationInvalid("Station is not in ISL Of the Train",
            "Train does not stop at either the source or destination Station."),
    InvalidClass("Class does not exist for the dstn on this date", "This train does not have selected class"),
    FlushedPnr("FLUSHED PNR / PNR NOT YET GENERATED", "Invalid PNR. It has not been generated yet"),
    InvalidPnr("Invalid PNR NO", "Invalid PNR. Please enter a valid PNR"),

    // Internet Errors
    OperationTimeout("Operation timed out", "Sorry, the server is not responding. Please try later."),
    /**
     * Several internet and server errors share nearly the same detail text, so the user sees the
     * same retry advice for different causes.
     */
    NetworkError("The underlying connection was closed: The connection was closed unexpectedly",
            "Sorry, the server is not responding. Please try again. If the issue persists, " +
            "please try again later."),
    /**
     * The detail contains \n, so a view that honours line breaks shows the retry advice on a
     * second line.
     */
    Facility("Facility Not Avbl due to Network Connectivity Failure", "Sorry, the server is not " +
            "responding at the moment. Please try again. \nIf the issue persists, " +
            "please try again later."),

    // API Internal Server Error
    ObjectReferece("Object reference not set to an instance of an object.",
            "Sorry, the server is not responding at the moment. Please try again. \n" +
            "If the issue persists, please try again later.");

    /**
     * This enum has no lookup method, so matching a message against getError is left to callers; a
     * single-type import of this Error shadows java.lang.Error in that file.
     */
    private final String error;
    private final String errorDetail;

    Error(String error, String errorDetail) {
        this.error = error;
        this.errorDetail = errorDetail;
    }

    public String getError() {
        return error;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
