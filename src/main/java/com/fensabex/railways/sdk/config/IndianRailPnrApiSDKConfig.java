/*
 * Returns fixed literal values for the PNR API service URL, key and secret; none of them is read
 * from configuration.
 */
package com.fensabex.railways.sdk.config;

public class IndianRailPnrApiSDKConfig {


    public String getServiceUrl() {
        return "http://railpnrapi.com/test";
    }

    public String getApiKey() {
        return "YOUR_RAILPNRAPI_KEY";
    }

    public String getApiSecret() {
        return "YOUR_RAILPNRAPI_SECRET";
    }
}
