/*
 * Holds the top-level status string shared by the response models that extend it.
 */
package com.fensabex.railways.sdk.response;

/**
 * {"status":"SUCCESS"}
 */
public class BaseResponse {
	public String status;
}
