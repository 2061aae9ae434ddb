package com.fensabex.railways.sdk.response;

import java.util.List;

/**
 * "result": { "trainno": "11028", "from": "CSTM", "to": "KOP", "cls": "3A", "quota": "GN", "seats":
 * [ { "date": "11-04-2015", "seat": "AVAILABLE", }, { "date": "12-04-2015", "seat": "AVAILABLE",
 * }, { "date": "13-04-2015", "seat": "AVAILABLE", }, { "date": "14-04-2015", "seat": "AVAILABLE",
 * }, { "date": "15-04-2015", "seat": "AVAILABLE", }, { "date": "16-04-2015", "seat": "AVAILABLE",
 * }, { "date": "17-04-2015", "seat": "AVAILABLE", } ] } }
 */
public class SeatAvailabilityResponse extends BaseResponse {
    public SeatAvailabilty result;

    public static class SeatAvailabilty {
        public String trainno;
        public String from;
        public String to;
        public String cls;
        public String quota;
        /**
         * Per-result error text. Only the status and result keys are read by the deserializer, and
         * this field is filled from inside the result.
         */
        public String error;
        /**
         * One entry per date, for example seven consecutive days in the sample, each with its seat
         * text.
         */
        public List<Seats> seats;

        public SeatAvailabilty() {
        }
    }

    public static class Seats {
        public String date;
        public String seat;

        public Seats() {
        }
    }

}
