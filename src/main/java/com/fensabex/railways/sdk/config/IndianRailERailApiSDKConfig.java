/*
 * Provides the service URL and API key for the rail API client; the URL can be overridden through
 * the rail.api.url system property, and the key is rebuilt from the stored constant on every call.
 */
package com.fensabex.railways.sdk.config;

import android.util.Base64;

public class IndianRailERailApiSDKConfig {

    private static final String URL = "http://api.erail.in";

    private static final String KEY = "T0RNMU1HTXpOVFF0TXpCa1ppMDBPR013TFRrNFkyVXRabUV6T0dKaU5tUTJOVE0y";


    public String getServiceUrl() {
        return System.getProperty("rail.api.url", URL);
    }

    public String getApiKey() {
        return getDKey();
    }


    // The stored key is Base64-encoded twice.
    private String getDKey() {
        String first = decode(KEY);
        String second = decode(first);
        return second;
    }

    private String decode(String string) {
        return new String(Base64.decode(string.getBytes(), Base64.DEFAULT));
    }
}
