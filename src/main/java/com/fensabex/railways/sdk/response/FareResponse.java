/*
 * Model for a fare inquiry reply: inherited status, an error_message, and a result naming train,
 * stations, passenger type, age, quota and date with one Fare entry per class.
 */
package com.fensabex.railways.sdk.response;

import java.util.List;

public class FareResponse extends BaseResponse {

    public FareResult result;

    public String error_message;

    public static class FareResult {
        public String trainno;
        public String from;
        public String to;
        public String type;
        public String age;
        public String quota;
        public String date;
        public List<Fare> fare;
    }

    public static class Fare {
        public String cls;
        public int fare;
    }
}
