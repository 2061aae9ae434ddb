/*
 * Implements the station store on ActiveAndroid: writes incoming stations as table rows inside one
 * transaction and reads every stored row back.
 */
package com.fensabex.railways.app.datasource;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.fensabex.railways.sdk.response.StationsResponse;

import java.util.List;

public class PersistedDataSource implements DataSource {
    @Override
    public void setStations(List<StationsResponse.Station> stations) {
        // Wrapping all saves in one transaction commits them together; if any save throws, the
        // transaction ends without being marked successful, so the whole batch is rolled back.
        ActiveAndroid.beginTransaction();
        try {
            for(StationsResponse.Station station : stations) {
                PersistedStations persistedStations = new PersistedStations();
                persistedStations.stationCode = station.code;
                persistedStations.stationName = station.name;
                persistedStations.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public List<PersistedStations> getStations() {
        // Selects every row of the stations table with no filter or ordering.
        return new Select()
                .all()
                .from(PersistedStations.class)
                .execute();
    }
}
