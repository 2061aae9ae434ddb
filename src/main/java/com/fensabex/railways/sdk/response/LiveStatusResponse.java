package com.fensabex.railways.sdk.response;

/**
 * { "status": "SUCCESS", "result": { "name": "CHENNAI - TIRUNELVELI SF EXPRESS", "gauge": "BG",
 * "dest": "TVL", "src": "MAS", "destname": "TIRUNELVELI", "srcname": "CHENNAI CENTRAL", "trainno":
 * "12633", "date": "27 NOV 2015", "from": "MAS", "fromname": "CHENNAI CENTRAL", "schdep": "18:05",
 * "delaydep": "00:12", "actdep": "18:20", "disttogo": "556", "statusmsg": "CHENNAI CENTRAL - SPL
 * ARR 18:30 - LEFT 18:20 - 0:12 MIN LATE", "statusat": "In Transit", "alertmsg":
 * "CHENNAI CENTRAL - SPL ARR 18:30 - LEFT 18:20 - 0:12 MIN LATE", "scharr": "18:30", "delayarr":
 * "00:12", "actarr": "18:42", "delayrun": "00:00", "depflag": "Left", "arrflag": "Expected",
 * "platform": "P1" } }
 */
public class LiveStatusResponse extends BaseResponse {
    public LiveStatusResult result;
    /**
     * This field is never set by LiveStatusResponseDeserializer, which reads only status and
     * result.
     */
    public String error;

    public static class LiveStatusResult {
        public String name;
        public String gauge;
        public String dest;
        public String src;
        public String destname;
        public String srcname;
        public String trainno;
        public String date;
        public String from;
        public String fromname;
        public String schdep;
        /**
         * Delays are "HH:MM" strings.
         */
        public String delaydep;
        public String actdep;
        /**
         * Distance kept as a string, e.g. "556" in the sample.
         */
        public String disttogo;
        public String statusmsg;
        public String statusat;
        public String alertmsg;
        public String scharr;
        public String delayarr;
        public String actarr;
        public String delayrun;
        public String depflag;
        public String arrflag;
        public String platform;
    }
}
