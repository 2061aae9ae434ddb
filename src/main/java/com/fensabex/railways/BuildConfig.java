package com.fensabex.railways;

public final class BuildConfig {
	public final static boolean DEBUG = false;
	}
