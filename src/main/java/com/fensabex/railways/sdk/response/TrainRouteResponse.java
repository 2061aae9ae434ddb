package com.fensabex.railways.sdk.response;

import java.util.List;

/**
 * { "status": "SUCCESS", "result": { "name": "DURONTO EXPRESS", "trainno": "12283", "route": [ {
 * "cls": "GN", "stn": [ { "code": "HWH", "name": "HOWRAH", "dep": "17:05", "remark": "" }, {
 * "code": "BWN", "name": "BARDDHAMAN", "arr": "18:10", "dep": "18:13", "day": 0, "remark": "" }, {
 * "code": "ASN", "name": "ASANSOL", "arr": "19:02", "dep": "19:05", "day": 0, "remark": "" }, {
 * "code": "DBG", "name": "DHANBAD", "arr": "19:38", "dep": "19:42", "day": 0, "remark": "" }, {
 * "code": "DHN", "name": "DEHRI ON SONE", "arr": "20:22", "dep": "20:24", "day": 0, "remark": "" },
 * { "code": "PNBE", "name": "PT DEEN DAYAL UP", "arr": "20:52", "dep": "20:54", "day": 0, "remark":
 * "" }, { "code": "DNR", "name": "DANAPUR", "arr": "00:15", "dep": "00:17", "day": 1, "remark": ""
 * }, { "code": "ALD", "name": "PRAYAGRAJ JN", "arr": "01:47", "dep": "01:57", "day": 1, "remark":
 * "" }, { "code": "CNB", "name": "KANPUR CENTRAL", "arr": "04:15", "dep": "04:30", "day": 1,
 * "remark": "" }, { "code": "TDL", "name": "HAZRAT NIZAMUDDIN", "arr": "08:35", "dep": "08:35",
 * "day": 1, "remark": "" } ] } ] } }
 */
public class TrainRouteResponse extends BaseResponse {

    public TrainRoute result;
    public String error;

    public static class TrainRoute {
        public String name;
        public String trainno;
        /**
         * One entry per class. Each holds the ordered station list for that class.
         */
        public List<Route> route;
    }

    public static class Route {
        public String cls;
        public List<Station> stn;
    }

    public static class Station {
        public String code;
        public String name;
        public String dep;
        public String remark;
        /**
         * This is a string though the sample sends a number: 0 for the start day, 1 after
         * midnight, as for DNR at "00:15". The first station has no day or arr in the sample, so
         * both may be null.
         */
        public String day;
        public String arr;
    }
}
