/*
 * Names the kinds of persisted data; it declares a single constant.
 */
package com.fensabex.railways.app.datasource;

public enum PersistenceType {
    Station;
}
