package com.fensabex.railways.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensabex.railways.R;
import com.fensabex.railways.sdk.response.FareResponse;

import java.util.List;

/** 
* Extended ArrayAdapter class 
* */
public class FareListAdapter extends ArrayAdapter<FareResponse.Fare> {
	/** The context. */
	private final Context context;

	/** The layout. */
	private final int layout;

	/** The fare list. */
	private final List<FareResponse.Fare> fareList;

	/** The view. */
	private View view;

	/**
	 * Instantiates a new fare list adapter.
	 *
	 * @param context the context
	 * @param layout the layout
	 * @param fareList the fare list
	 */
	public FareListAdapter(final Context context, final int layout,
			final List<FareResponse.Fare> fareList) {
		super(context, layout, fareList);
		this.context = context;
		this.layout = layout;
		this.fareList = fareList;
	}

	/**
	 * Overriding ArrayAdapter getView inorder to populate the fares into
	 * the respective UI elements.
	 */
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// There is no view holder: populateFares looks the TextViews up again on every call.
		view = convertView;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) {
			view = inflater.inflate(layout, parent, false);
		}

		// populateFares reads the view field, so it must be assigned just above.
		populateFares(position);

		return view;
	}

	/**
	 * Method used for populating the train fare details.
	 *
	 * @param position the item position
	 */
	private void populateFares(final int position) {

		// Layout must contain all three ids, otherwise findViewById returns null and setText
		// throws.
		final TextView serialNoTextView = (TextView) view
				.findViewById(R.id.serialNumberTextView);
		final TextView classCodeTextView = (TextView) view
				.findViewById(R.id.classCodeTextViewId);
		final TextView fareTextView = (TextView) view
				.findViewById(R.id.fareTextViewId);

		// Serial numbers are 1-based: position 0 shows "1".
		serialNoTextView.setText(convertIntToString(position + 1));
		classCodeTextView.setText(fareList.get(position).cls);
		// fare is turned into a String first; an int passed to setText would be taken as a string
		// resource id.
		fareTextView.setText(convertIntToString(fareList.get(position).fare));

	}

	/**
	 * Convert int to string.
	 *
	 * @param number the number
	 * @return the string
	 */
	private String convertIntToString(final int number) {
		return String.valueOf(number);
	}

}
