/*
 * Builds the canonical string that gets signed for each API call. Each method puts request
 * parameters and the API key into a map and copies it into a TreeMap. It then joins the values in
 * alphabetical key order with no separators and lowercases the result.
 */
package com.fensabex.railways.sdk.util;

import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class HmacMapper {

    /**
     * Every canonical string includes this value under the key "format".
     */
    private static final String FORMAT = "json";

    /**
     * Sorted keys are format, pbapikey, pnr, so pnr "123" with key "AB" gives "jsonab123".
     */
    public static String getPnrStringForHmac(String pnrNumber, String apiKey){


        StringBuilder concatenatedString = new StringBuilder();

        Map<String, String> unsortedMap = new HashMap<>();
        unsortedMap.put("pnr", pnrNumber);
        unsortedMap.put("format", FORMAT);
        unsortedMap.put("pbapikey", apiKey);

        // TreeMap orders the keys by natural String order, so the result does not depend on
        // insertion order.
        final Map<String, String> sortedMap = new TreeMap<>(unsortedMap);

        for (final String key: sortedMap.keySet()) {

            concatenatedString.append(sortedMap.get(key));
        }

        // Lowercasing covers the API key and every parameter value, not only the literals.
        return concatenatedString.toString().toLowerCase();
    }

    /**
     * Values are joined in key order class, date, format, fscode, pbapikey, quota, tnum, tscode; a
     * null getter result is appended as the text "null".
     */
    public static String getSeatAvailabiltyStringForHmac(IndianRailServiceRequest indianRailServiceRequest, String apiKey){

        StringBuilder concatenatedString = new StringBuilder();

        Map<String, String> unsortedMap = new HashMap<>();
        unsortedMap.put("tnum", indianRailServiceRequest.getTrainNumber());
        unsortedMap.put("fscode", indianRailServiceRequest.getFromStationCode());
        unsortedMap.put("tscode", indianRailServiceRequest.getToStationCode());
        unsortedMap.put("date", indianRailServiceRequest.getDateOfJourney());
        unsortedMap.put("class", indianRailServiceRequest.getCoachClassCode());
        unsortedMap.put("quota", indianRailServiceRequest.getQuotaCode());
        unsortedMap.put("format", FORMAT);
        unsortedMap.put("pbapikey", apiKey);

        final Map<String, String> sortedMap = new TreeMap<>(unsortedMap);

        for (final String key: sortedMap.keySet()) {

            concatenatedString.append(sortedMap.get(key));
        }
        return concatenatedString.toString().toLowerCase();
    }

    /**
     * Key order is format, name, partial, pbapikey, so name "Pune" and key "K" give "jsonpune1k".
     */
    public static String getStationDetailsByNameStringForHmac(IndianRailServiceRequest indianRailServiceRequest, String apiKey){

        StringBuilder concatenatedString = new StringBuilder();

        Map<String, String> unsortedMap = new HashMap<>();
        unsortedMap.put("name", indianRailServiceRequest.getStationName());
        // The partial flag is always "1" in the signed string.
        unsortedMap.put("partial", "1");
        unsortedMap.put("format", FORMAT);
        unsortedMap.put("pbapikey", apiKey);

        final Map<String, String> sortedMap = new TreeMap<>(unsortedMap);

        for (final String key: sortedMap.keySet()) {

            concatenatedString.append(sortedMap.get(key));
        }
        return concatenatedString.toString().toLowerCase();
    }
}
