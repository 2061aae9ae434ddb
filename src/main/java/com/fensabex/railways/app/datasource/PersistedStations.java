/*
 * Maps one station to a row of the stations table through ActiveAndroid, with the code and name as
 * columns.
 */
package com.fensabex.railways.app.datasource;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "stations")
public class PersistedStations extends Model implements PersistedStationInterface {
    /**
     * The no-argument constructor is the one the data source uses and the one the ORM needs to
     * build rows it loads.
     */
    public PersistedStations() {
    }

    public PersistedStations(String stationCode, String stationName) {
        this.stationCode = stationCode;
        this.stationName = stationName;
    }

    /**
     * The column is declared unique, so one code maps to at most one stored row.
     */
    @Column(name = "station_code", unique = true)
    public String stationCode;

    @Column(name = "station_name")
    public String stationName;

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }
}
