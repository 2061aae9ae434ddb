package com.fensabex.railways.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fensabex.railways.R;
import com.fensabex.railways.app.IndianRailObjectGraph;
import com.fensabex.railways.app.preferences.RailPreferences;

import java.util.List;

import javax.inject.Inject;

/** 
* Extended ArrayAdapter class 
* */
public class PnrHistoryAdapter extends ArrayAdapter<String> {

	/** The context. */
	private final Context context;

	/** The layout. */
	private final int layout;

	/** The saved pnr list. */
	private final List<String> savedPnrList;

	/** The view. */
	private View view;

	/** The holder. */
	private ViewHolder holder;

	/** The prefs. */
	@Inject
	RailPreferences prefs;

	/**
	 * Instantiates a new pnr history adapter.
	 *
	 * @param context the context
	 * @param layout the layout
	 * @param savedPnrList the saved pnr list
	 */
	public PnrHistoryAdapter(final Context context, final int layout,
			final List<String> savedPnrList) {
		super(context, layout, savedPnrList);
		this.context = context;
		this.layout = layout;
		this.savedPnrList = savedPnrList;
		// Injected in the constructor so prefs is set before any row is drawn or clicked.
		IndianRailObjectGraph.getObjectGraph().inject(this);
	}

	/**
	 * Overriding ArrayAdapter getView inorder to populate the saved PNRs into
	 * the respective UI elements.
	 */
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {

		view = convertView;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) {
			view = inflater.inflate(layout, parent, false);
			holder = new ViewHolder();
			instantiateUIElements(position);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs for new and recycled rows, setting text, check state and click listener again for
		// the current position.
		populateStationList(position);
		return view;
	}

	/**
	 * Instantiate ui elements.
	 *
	 * @param position the position
	 */
	private void instantiateUIElements(final int position) {
		holder.pnrTextView = (TextView) view
				.findViewById(R.id.fromAndToStationTextViewId);
		holder.countTextView = (TextView) view
				.findViewById(R.id.countTextViewId);
		holder.checkBox = (CheckBox) view.findViewById(R.id.checkBoxId);

	}

	/**
	 * Sets the click listener for check box.
	 *
	 * @param position the new click listener for check box
	 */
	private void setClickListenerForCheckBox(final int position) {
		// Each bind replaces the previous listener, so the captured position always matches the
		// row's current item.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				final CheckBox cb = (CheckBox) view;

				// The click has already toggled the box but prefs do not have it yet, so a third
				// check finds two ticked and is undone before prefs change.
				if (cb.isChecked() && getCheckBoxCheckedCount() >= 2) {
					cb.setChecked(false);
					createMoreThanTwoAlertDialog();
					return;
				}

				// Unchecking removes this PNR from the scheduled set; checking adds it.
				if (!cb.isChecked()) {
					prefs.removeScheduledPnr(savedPnrList.get(position));
				} else {
					prefs.setScheduledPnr(savedPnrList.get(position));
				}
			}
		});

	}

	/**
	 * Creates the more than two alert dialog.
	 */
	private void createMoreThanTwoAlertDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

		builder.setTitle("Please Read");
		builder.setMessage("You can select upto two PNRs. Please unselect one of the PNRs to select another one");

		builder.setNeutralButton("OK", null);

		final AlertDialog dialog = builder.create();

		dialog.show();

	}

	/**
	 * Populate station list.
	 *
	 * @param position the position
	 */
	private void populateStationList(final int position) {
		final String pnr = savedPnrList.get(position);

		holder.pnrTextView.setText(pnr);
		// 1-based with a trailing dot: position 0 shows "1.".
		holder.countTextView.setText(String.valueOf(position + 1) + ".");
		activateCheckBox(pnr);
		setClickListenerForCheckBox(position);
	}

	/**
	 * Gets the check box checked count.
	 *
	 * @return the number of PNRs ticked in prefs, rows scrolled out of view included
	 */
	public int getCheckBoxCheckedCount() {

		return getScheduledPnrs().length;
	}

	/**
	 * Activate check box.
	 *
	 * @param savedPnr the saved pnr
	 */
	private void activateCheckBox(final String savedPnr) {

		// Recycled rows may still carry the previous row's checked state.
		holder.checkBox.setChecked(false);
		// Matching ignores case; each getScheduledPnrs call reads prefs again.
		if (getScheduledPnrs().length > 0) {
			for (final String pnr : getScheduledPnrs()) {
				if (savedPnr.equalsIgnoreCase(pnr)) {
					holder.checkBox.setChecked(true);
				}
			}
		}
	}

	/**
	 * Gets the scheduled pnr.
	 *
	 * @return the scheduled pnr
	 */
	private String getScheduledPnr() {

		return prefs.getScheduledPnr();
	}

	/**
	 * Gets the scheduled pnrs.
	 *
	 * @return the scheduled pnrs
	 */
	private String[] getScheduledPnrs() {
		// The stored value is a "~~"-joined list, e.g. "123~~456" gives ["123", "456"]; a null or
		// empty value gives an empty array.
		return !TextUtils.isEmpty(getScheduledPnr()) ? getScheduledPnr()
				.split("~~") : new String[] {};
	}

	/**
	 * The Class ViewHolder.
	 */
	private class ViewHolder {

		/** The pnr text view. */
		TextView pnrTextView;

		/** The count text view. */
		TextView countTextView;

		/** The check box. */
		CheckBox checkBox;

	}
}
