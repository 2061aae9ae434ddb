package com.fensabex.railways.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensabex.railways.R;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;

import java.util.List;

/** 
* Extended ArrayAdapter class 
* */
public class SeatStatusAdapter extends
ArrayAdapter<SeatAvailabilityResponse.Seats> {

	/** The context. */
	private Context context;

	/** The layout. */
	private int layout;

	/** The seats list. */
	private List<SeatAvailabilityResponse.Seats> seatsList;

	/** The view. */
	private View view;

	/**
	 * Instantiates a new seat status adapter.
	 *
	 * @param context the context
	 * @param layout the layout
	 * @param seatsList the seats list
	 */
	public SeatStatusAdapter(final Context context, final int layout,
			final List<SeatAvailabilityResponse.Seats> seatsList) {
		super(context, layout, seatsList);
		this.context = context;
		this.layout = layout;
		this.seatsList = seatsList;
	}

	/**
	 * Overriding ArrayAdapter getView inorder to populate seat availability
	 * into the respective UI elements.
	 */
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// There is no view holder: the populate step looks the TextViews up again on every call.
		view = convertView;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) {
			view = inflater.inflate(layout, parent, false);
		}
		// Reads the view field, so view must be assigned first.
		populateSeatsInListView(position);
		return view;
	}

	/**
	 * Method used for populating the seat availability details List.
	 *
	 * @param position the item position
	 */
	private void populateSeatsInListView(final int position) {

		final TextView dateTextView = (TextView) view
				.findViewById(R.id.dateTextViewId);
		final TextView seatStatusTextView = (TextView) view
				.findViewById(R.id.seatStatusTextViewId);
		// The layout must contain dateTextViewId and seatStatusTextViewId, otherwise setText
		// throws.
		dateTextView.setText(seatsList.get(position).date);
		seatStatusTextView.setText(seatsList.get(position).seat);
	}

}
