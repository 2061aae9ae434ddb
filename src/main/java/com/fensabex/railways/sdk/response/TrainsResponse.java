package com.fensabex.railways.sdk.response;

import java.util.List;

/**
 * "result": [ { "trainno": "22231", "name": "NANDED MUMBAI LTT EXPRESS", "from": "MAS", "fromname":
 * "CHENNAI CENTRAL", "to": "LTT", "toname": "MUMBAI LTT", "arr": "15:15", "dep": "17:42",
 * "traveltime": "23:27", "datefrom": 7, "dateto": 3, "rundays": "1 - - 4 - - 7", "cls": "2S 3A " },
 */
public class TrainsResponse extends BaseResponse {

    public List<Train> result;

    public String error;

    public static class Train {
        public String trainno;
        public String name;
        public String from;
        public String fromname;
        public String to;
        public String toname;
        public String arr;
        public String dep;
        /**
         * Duration as "HH:MM", e.g. "23:27" in the sample. This can exceed arr minus dep when the
         * trip spans days.
         */
        public String traveltime;
        public String type;
        /**
         * Run-day text as sent, e.g. "1 - - 4 - - 7", with a dash for a day the train does not
         * run.
         */
        public String rundays;
        public String cls;
        /**
         * These are strings though the sample sends numbers, e.g. datefrom 7 and dateto 3. Gson
         * converts numbers to strings when filling them.
         */
        public String datefrom;
        public String dateto;
        public String pantry;
    }
}
