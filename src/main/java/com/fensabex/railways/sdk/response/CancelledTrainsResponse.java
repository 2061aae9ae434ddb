/*
 * Model for a cancelled-trains reply: inherited status, an error_message, and a result giving one
 * date and the list of trains cancelled, each with number, name, station codes and names, journey
 * and departure.
 */
package com.fensabex.railways.sdk.response;

import java.util.List;

public class CancelledTrainsResponse extends BaseResponse {

    public CancelledTrainResult result;

    public String error_message;

    public static class CancelledTrainResult {
        public String date;
        public List<Train> trains;
    }

    public static class Train {

        public String trainno;
        public String trainname;
        public String from;
        public String to;
        public String journey;
        public String dep;
        public String fromname;
        public String toname;
    }
}
