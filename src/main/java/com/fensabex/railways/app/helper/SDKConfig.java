package com.fensabex.railways.app.helper;

/**
 * Enum with two constants, RAILPNRSDK and ERAILSDK, naming SDK options.
 */
public enum SDKConfig {
	RAILPNRSDK,ERAILSDK;
}
