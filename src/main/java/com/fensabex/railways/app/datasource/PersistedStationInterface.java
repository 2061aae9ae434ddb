/*
 * Read-only view of a stored station's code and name.
 */
package com.fensabex.railways.app.datasource;

public interface PersistedStationInterface {
    String getStationCode();
    String getStationName();
}
