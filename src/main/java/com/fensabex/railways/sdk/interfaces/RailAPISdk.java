package com.fensabex.railways.sdk.interfaces;

/**
 * The Base interface class for all railway API SDK.
 *
 */
public interface RailAPISdk {
}
