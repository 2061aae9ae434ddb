/*
 * Mutable holder for four response listeners, one each for PNR, seat availability, station details
 * by name and the station list. Each field is exposed through a plain getter and setter pair with
 * no validation or copying. A getter returns null until its setter has been called.
 */
package com.fensabex.railways.app.helper;

import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.listener.SeatAvailabilityResponseListener;
import com.fensabex.railways.sdk.listener.StationDetailsByNameResponseListener;
import com.fensabex.railways.sdk.listener.StationListResponseListener;

public class ServiceResponseListenerUtil {

	/**
	 * The setter for this field is named setPnrResponseListener, so its name does not mirror the
	 * getter's.
	 */
	private PnrServiceResponseListener pnrServiceResponseListener;
	private SeatAvailabilityResponseListener seatAvailabilityResponseListener;
	private StationDetailsByNameResponseListener stationDetailsByNameResponseListener;
	private StationListResponseListener stationListResponseListener;

	public PnrServiceResponseListener getPnrServiceResponseListener() {
		return pnrServiceResponseListener;
	}

	/**
	 * Overwrites any listener stored earlier; passing null clears it.
	 */
	public void setPnrResponseListener(
			PnrServiceResponseListener pnrReposneListner) {
		this.pnrServiceResponseListener = pnrReposneListner;
	}

	public SeatAvailabilityResponseListener getSeatAvailabilityResponseListener() {
		return seatAvailabilityResponseListener;
	}

	/**
	 * Like every setter here, it only stores the reference and does not check for null.
	 */
	public void setSeatAvailabilityResponseListener(
			SeatAvailabilityResponseListener seatAvailabilityResponseListener) {
		this.seatAvailabilityResponseListener = seatAvailabilityResponseListener;
	}

	/**
	 * Returns the same instance that was last set, or null.
	 */
	public StationDetailsByNameResponseListener getStationDetailsByNameResponseListener() {
		return stationDetailsByNameResponseListener;
	}

	public void setStationDetailsByNameResponseListener(
			StationDetailsByNameResponseListener stationDetailsByNameResponseListener) {
		this.stationDetailsByNameResponseListener = stationDetailsByNameResponseListener;
	}

	public StationListResponseListener getStationListResponseListener() {
		return stationListResponseListener;
	}

	/**
	 * Setting this listener twice keeps only the second one.
	 */
	public void setStationListResponseListener(
			StationListResponseListener stationListResponseListener) {
		this.stationListResponseListener = stationListResponseListener;
	}

}
