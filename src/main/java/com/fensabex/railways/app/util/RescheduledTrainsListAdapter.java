package com.fensabex.railways.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensabex.railways.R;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;

import java.util.List;

/** 
* Extended ArrayAdapter class 
* */
public class RescheduledTrainsListAdapter extends
ArrayAdapter<RescheduleTrainsResponse.RescheduledTrain> {

	/** The context. */
	private final Context context;

	/** The layout. */
	private final int layout;

	/** The train list. */
	private final List<RescheduleTrainsResponse.RescheduledTrain> trainLists;

	/** The view. */
	private View view;

	/** The holder. */
	private ViewHolder holder;

	/**
	 * Instantiates a new rescheduled trains list adapter.
	 *
	 * @param context the context
	 * @param resource the resource
	 * @param objects the objects
	 */
	public RescheduledTrainsListAdapter(final Context context,
			final int resource, final List<RescheduleTrainsResponse.RescheduledTrain> objects) {
		super(context, resource, objects);
		this.context = context;
		this.layout = resource;
		this.trainLists = objects;
	}

	/**
	 * Overriding ArrayAdapter getView inorder to populate the rescheduled trains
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
			instantiateUIElements();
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
	 * Instantiate ui elements.
	 */
	private void instantiateUIElements() {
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
		// A null fromname or toname shows as "null" through string concatenation, e.g. "Agra to
		// null".
		holder.toAndFromStationTextView.setText(trainLists.get(position).fromname
				+ " to " + trainLists.get(position).toname);

	}

	/**
	 * The Class ViewHolder.
	 */
	private class ViewHolder {

		/** The train number text view. */
		TextView trainNumberTextView;

		/** The train name text view. */
		TextView trainNameTextView;

		/** The to and from station text view. */
		TextView toAndFromStationTextView;
	}
}
