package com.fensabex.railways.app.helper;

import com.fensabex.railways.sdk.service.IndianRailERailApiSDK;
import com.fensabex.railways.sdk.service.LiveIndianRailERailApiSDK;

/**
 * Factory that creates the live implementation of {@code IndianRailERailApiSDK}.
 */
public class IndianRailSDKFactory {

	/**
	 * Always returns a new live implementation; callers get no shared instance.
	 */
	public IndianRailERailApiSDK create() {
		return createInstance();
	}

	private static IndianRailERailApiSDK createInstance() {
		return new LiveIndianRailERailApiSDK();
	}
}
