/*
 * Model for a rescheduled-trains reply: inherited status, an error_message, and a result with a
 * date and its trains, each carrying the usual train fields plus the new date and time as strings.
 */
package com.fensabex.railways.sdk.response;

import java.util.List;

public class RescheduleTrainsResponse extends BaseResponse {
    public RescheduledTrainResult result;
    public String error_message;

    public static class RescheduledTrainResult {
        public String date;
        public List<RescheduledTrain> trains;
    }

    public static class RescheduledTrain {
        public String trainno;
        public String trainname;
        public String from;
        public String to;
        public String journey;
        public String dep;
        public String fromname;
        public String toname;
        public String rescheduleddate;
        public String rescheduledtime;
    }
}
