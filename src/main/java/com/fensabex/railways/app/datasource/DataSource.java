/*
 * Contract for storing station records fetched from the service and reading back the stored rows.
 */
package com.fensabex.railways.app.datasource;

import com.fensabex.railways.sdk.response.StationsResponse;

import java.util.List;

public interface DataSource {
    public void setStations(List<StationsResponse.Station> stationList);
    public List<PersistedStations> getStations();
}
