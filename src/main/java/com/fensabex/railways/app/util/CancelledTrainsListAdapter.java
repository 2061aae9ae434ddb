package com.fensabex.railways.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensabex.railways.R;
import com.fensabex.railways.sdk.response.CancelledTrainsResponse;

import java.util.List;

/** 
* Extended ArrayAdapter class 
* */
public class CancelledTrainsListAdapter extends
ArrayAdapter<CancelledTrainsResponse.Train> {

	/** The context. */
	private final Context context;

	/** The layout. */
	private final int layout;

	/** The train list. */
	private final List<CancelledTrainsResponse.Train> trainLists;

	/** The view. */
	private View view;

	/** The holder. */
	private ViewHolder holder;

	/**
	 * Instantiates a new cancelled trains list adapter.
	 *
	 * @param context the context
	 * @param resource the resource
	 * @param objects the objects
	 */
	public CancelledTrainsListAdapter(final Context context,
			final int resource, final List<CancelledTrainsResponse.Train> objects) {
		super(context, resource, objects);
		this.context = context;
		this.layout = resource;
		this.trainLists = objects;
	}

	/**
	 * Overriding ArrayAdapter getView inorder to populate the cancelled trains
	 * into the respective UI elements.
	 */
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// view and holder are fields, so each call overwrites them, and the helpers below act on
		// the row set last.
		view = convertView;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only freshly inflated rows look up their TextViews; recycled rows reuse the ViewHolder
		// stored in the tag.
		if (view == null) {
			view = inflater.inflate(layout, parent, false);
			holder = new ViewHolder();
			instantiateUI();
			view.setTag(holder);
		} else {
			// Relies on every convertView coming from this adapter, so that its tag is a
			// ViewHolder.
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so every row shows its current position's train.
		populateTrainList(position);
		return view;
	}

	/**
	 * Instantiate ui.
	 */
	private void instantiateUI() {
		// Reads the view and holder fields, so getView must assign both first.
		holder.trainNumberTextView = (TextView) view
				.findViewById(R.id.trainNumberTextViewId);
		holder.trainNameTextView = (TextView) view
				.findViewById(R.id.trainNameTextViewId);
		holder.toAndFromStationTextView = (TextView) view
				.findViewById(R.id.toAndFromTextViewId);
	}

	/**
	 * Populate train list.
	 *
	 * @param position the position
	 */
	private void populateTrainList(final int position) {
		holder.trainNumberTextView.setText(trainLists.get(position).trainno);
		holder.trainNameTextView.setText(trainLists.get(position).trainname);
		// A null fromname or toname shows as "null" through string concatenation, e.g. "null to
		// Pune".
		holder.toAndFromStationTextView.setText(trainLists.get(position).fromname
				+ " to " + trainLists.get(position).toname);

	}

	/**
	 * The Class ViewHolder.
	 */
	private class ViewHolder {

		/** The train number text view. */
		private TextView trainNumberTextView;

		/** The train name text view. */
		private TextView trainNameTextView;

		/** The to and from station text view. */
		private TextView toAndFromStationTextView;

	}
}
