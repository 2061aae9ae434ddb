/*
 * Model for a PNR status reply: inherited status plus a result holding train number and name,
 * class, stations, journey, chart and e-ticket flags and the passenger list.
 */
package com.fensabex.railways.sdk.response;

import java.util.List;

/**
 * {"status":"SUCCESS","result":{"name":"CHENNAI - TIRUNELVELI SF EXPRESS","pnr":"8537287730",
 * "trainno":"12633","eticket":"N","chart":"N","cls":"SL","from":"MAS","to":"TVL",
 * "journey":"SAT NOV 28 2015","passengers":[{"coach":"S5","bookingstatus":"WL : 62",
 * "currentstatus":"WL :  42"},{"coach":"S5","bookingstatus":"WL : 63","currentstatus":"WL : 43"},
 * {"coach":"S5","bookingstatus":"WL : 64","currentstatus":"WL : 44"},{"coach":"S5",
 * "bookingstatus":"WL : 65","currentstatus":"WL : 45"},{"coach":"S5","bookingstatus":"WL : 66",
 * "currentstatus":"WL :  46"},{"coach":"S5","bookingstatus":"WL : 67",
 * "currentstatus":"WL :  47"},{"coach":"S5","bookingstatus":"WL : 68",
 * "currentstatus":"WL :  48"},{"coach":"S5","bookingstatus":"WL : 69",
 * "currentstatus":"WL : 49"}]}}
 */
public class PnrResponse extends BaseResponse {

    public PnrDetails result;

    public static class PnrDetails {

        public String name;
        public String pnr;
        public String trainno;
        public String eticket;
        public String chart;
        public String cls;
        public String from;
        public String to;
        public String journey;
        /**
         * One entry per passenger.
         */
        public List<Passenger> passengers;
        /**
         * PnrResponseDeserializer nulls result whenever the JSON result is a primitive, so this
         * error is only readable when the service sends an object.
         */
        public String error;
        public String brdg;

        /**
         * No-argument constructors let Gson create these classes by calling a constructor during
         * deserialization.
         */
        public PnrDetails() {
        }
    }

    public static class Passenger {
        public String coach;
        /**
         * Statuses stay raw text; the sample shows both "WL : 62" and "WL :  42", so the spacing
         * after the colon varies.
         */
        public String bookingstatus;
        public String currentstatus;

        public Passenger() {
        }
    }
}
