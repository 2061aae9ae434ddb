package com.fensabex.railways.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensabex.railways.R;

import java.util.List;

/**
 * Extended ArrayAdapter class.
 */
public class NavigationDrawerAdapter extends
ArrayAdapter<NavDrawerItemConfig.DefaultNavDrawerItems> {

	/** The context. */
	private Activity context;

	/** The layout. */
	private int layout;

	/** The fragmemt list. */
	private List<NavDrawerItemConfig.DefaultNavDrawerItems> fragmemtList;

	/** The view. */
	private View view;

	/** The selected item. */
	private int selectedItem;

	/** The fragment label text view. */
	private TextView fragmentLabelTextView;

	/**
	 * Instantiates a new navigation drawer adapter.
	 *
	 * @param context the context
	 * @param layout the layout
	 * @param fragmemtList the fragmemt list
	 */
	public NavigationDrawerAdapter(final Activity context, final int layout,
			final List<NavDrawerItemConfig.DefaultNavDrawerItems> fragmemtList) {
		super(context, layout, fragmemtList);
		this.context = context;
		this.layout = layout;
		this.fragmemtList = fragmemtList;
	}

	/**
	 * Overriding ArrayAdapter getView inorder to get fragments list item view.
	 *
	 * @param position the position
	 * @param convertView the convert view
	 * @param parent the parent
	 * @return the view
	 */
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// There is no view holder: the row's views are looked up again on every call.
		view = convertView;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) {
			view = inflater.inflate(layout, parent, false);
		}
		// Order matters: populating sets fragmentLabelTextView for this row, and
		// setBoldForSelectedItem then styles that same field.
		populateFragmentsInNavDrawer(position);
		setBoldForSelectedItem(position);
		return view;
	}

	/**
	 * Setting a BOLD format for the selected icon.
	 *
	 * @param position the new bold for selected item
	 */
	private void setBoldForSelectedItem(final int position) {

		// selectedItem starts at 0, so the first item shows bold until selectItem is called.
		final int typefaceStyle = position == selectedItem ? Typeface.BOLD
				: Typeface.NORMAL;
		// NORMAL is set explicitly because a recycled row may still be bold from an earlier
		// position; a null family uses the default typeface in that style.
		fragmentLabelTextView.setTypeface(null, typefaceStyle);

	}

	/**
	 * Select item.
	 *
	 * @param index the index
	 */
	public void selectItem(final int index) {
		selectedItem = index;
		// Redraws every row so the previously selected one loses its bold style.
		notifyDataSetChanged();

	}

	/**
	 * Method used for populating the fragment and its corresponding icon list
	 * into the navigation drawer.
	 *
	 * @param position the position
	 */
	private void populateFragmentsInNavDrawer(final int position) {
		final ImageView iconImageView = (ImageView) view
				.findViewById(R.id.fragmentIconImageView);
		fragmentLabelTextView = (TextView) view
				.findViewById(R.id.fragmentLabelTextView);

		iconImageView.setImageResource(fragmemtList.get(position).getIconResourceId());
		// The int is taken as a string resource id, which is what getLabelResourceId returns.
		fragmentLabelTextView.setText(fragmemtList.get(position).getLabelResourceId());
	}

}
