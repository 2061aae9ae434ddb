package com.fensabex.railways.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensabex.railways.R;
import com.fensabex.railways.sdk.response.PnrResponse;

import java.util.List;

/** 
* Extended ArrayAdapter class 
* */
public class PassengersAdapter extends
ArrayAdapter<PnrResponse.Passenger> {

	/** The context. */
	private Context context;

	/** The layout. */
	private int layout;

	/** The passengers list. */
	private List<PnrResponse.Passenger> passengersList;

	/** The view. */
	private View view;

	/** The serial number text view. */
	TextView serialNumberTextView;

	/** The booking status text view. */
	TextView bookingStatusTextView;

	/** The current status text view. */
	TextView currentStatusTextView;

	/**
	 * Instantiates a new passengers adapter.
	 *
	 * @param context the context
	 * @param layout the layout
	 * @param passengersList the passengers list
	 */
	public PassengersAdapter(final Context context, final int layout,
			final List<PnrResponse.Passenger> passengersList) {
		super(context, layout, passengersList);
		this.context = context;
		this.layout = layout;
		this.passengersList = passengersList;
	}

	/**
	 * Overriding ArrayAdapter getView inorder to populate PNR status into
	 * the respective UI elements.
	 */
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// There is no view holder: the populate step looks the TextViews up again and overwrites
		// the shared fields for each row.
		view = convertView;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) {
			view = inflater.inflate(layout, parent, false);
		}
		// Reads the view field, so view must be assigned first.
		populatePassengerListInListView(position);
		return view;
	}

	/**
	 * Method used for populating the passengers details List in the list view.
	 *
	 * @param position the item position
	 */
	private void populatePassengerListInListView(final int position) {

		serialNumberTextView = (TextView) view
				.findViewById(R.id.serialNumberTextView);
		bookingStatusTextView = (TextView) view
				.findViewById(R.id.bookingStatusTextView);
		currentStatusTextView = (TextView) view
				.findViewById(R.id.currentStatusTextView);

		// 1-based: position 0 shows "1". String.valueOf keeps setText from treating the int as a
		// resource id.
		serialNumberTextView.setText(String.valueOf(position + 1));
		bookingStatusTextView.setText(passengersList.get(position).bookingstatus);
		currentStatusTextView.setText(passengersList.get(position).currentstatus);

	}

}
