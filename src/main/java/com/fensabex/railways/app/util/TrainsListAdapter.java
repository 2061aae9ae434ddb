/*
 * Shows trains as rows of number, name and a "from to" route, optionally with a radio button
 * marking one selected row, and filters them by name or number. getView recycles or inflates a row
 * and keeps the row and its ViewHolder in fields that instantiateUI and populateTrainList read.
 * ItemFilter always filters from originalCopyList and publishes matches by replacing the adapter's
 * contents, which getCount and getItem read through trainLists. setSelectedIndex moves the check
 * mark and redraws the list.
 */
package com.fensabex.railways.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fensabex.railways.R;
import com.fensabex.railways.sdk.response.TrainsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Train List Adapter
 */
public class TrainsListAdapter extends ArrayAdapter<TrainsResponse.Train> implements Filterable {

    private final Context context;
    private final int layout;
    private final List<TrainsResponse.Train> trainLists;
    /**
     * A separate copy taken at construction, so the full set survives after filtering replaces the
     * displayed items; an empty constraint restores it.
     */
    private List<TrainsResponse.Train> originalCopyList;
    private ItemFilter filter;
    private View view;
    private ViewHolder holder;
    private final boolean showRadioButton;
    /**
     * -1 means no row is checked; every position that differs from this value is shown unchecked.
     */
    private int selectedIndex = -1;

    public TrainsListAdapter(Context context, int layout, List<TrainsResponse.Train> trainLists, boolean showRadioButton) {
        super(context, layout, trainLists);
        this.context = context;
        this.layout = layout;
        this.trainLists = trainLists;
        this.showRadioButton = showRadioButton;
        originalCopyList = new ArrayList<>(trainLists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = inflater.inflate(layout, parent, false);
            holder = new ViewHolder();
            instantiateUI();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        populateTrainList(position);
        return view;
    }

    /**
     * Sets the check state on every bind, because a recycled row may still show the previous row's
     * state.
     */
    private void showRadioButton(int position) {
        // Check whether index of item in the list matches the selected index
        if (selectedIndex == position) {
            holder.trainRadioButton.setChecked(true);
        } else {
            holder.trainRadioButton.setChecked(false);
        }

    }


    private void instantiateUI() {
        holder.trainNumberTextView = (TextView) view.findViewById(R.id.trainNumberTextViewId);
        holder.trainNameTextView = (TextView) view.findViewById(R.id.trainNameTextViewId);
        holder.toAndFromStationTextView = (TextView) view.findViewById(R.id.toAndFromTextViewId);
        holder.trainRadioButton = (RadioButton) view.findViewById(R.id.trainRadioButtonId);
    }

    private void populateTrainList(int position) {
        holder.trainNumberTextView.setText(trainLists.get(position).trainno);
        holder.trainNameTextView.setText(trainLists.get(position).name);
        // Produces text such as "A to B" from the two station names.
        holder.toAndFromStationTextView.setText(trainLists.get(position).fromname + " to " + trainLists.get(position).toname);
        // When radio buttons are turned off, the button keeps whatever state the layout gives it.
        if (showRadioButton) {
            showRadioButton(position);
        }
    }

    /**
     * Triggers a redraw so the old and new selected rows update their check state; passing -1
     * clears the selection.
     */
    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    @Override
    public int getCount() {
        return trainLists.size();
    }

    @Override
    public TrainsResponse.Train getItem(int position) {
        return trainLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the first index of the item in trainLists, which equals position unless the same
        // item occurs earlier in the list.
        return trainLists.indexOf(getItem(position));
    }

    public List<TrainsResponse.Train> getOriginalCopyList() {
        return originalCopyList;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on a worker thread, as the Filter contract requires; matching ignores case
            // because both sides are lower-cased.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final int count = originalCopyList.size();
            if (!TextUtils.isEmpty(constraint)) {
                final List<TrainsResponse.Train> filteredData = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    String trainName = originalCopyList.get(i).name;
                    String trainNumber = originalCopyList.get(i).trainno;

                    // This is a substring match on name or number, so "12" matches a train number
                    // of "12951".
                    if (isSearchStringInTrainObject(filterString, trainName, trainNumber))
                        filteredData.add(originalCopyList.get(i));
                    results.values = filteredData;
                    results.count = filteredData.size();
                }
            } else {
                // An empty constraint returns the full original list.
                results.values = originalCopyList;
                results.count = originalCopyList.size();
            }

            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            @SuppressWarnings("unchecked")
            List<TrainsResponse.Train> values = (ArrayList<TrainsResponse.Train>) results.values;
            // When there are no matches, the current items stay in place and the list is only
            // invalidated. Otherwise, on the UI thread, the items are replaced with the matches
            // and the list is redrawn.
            if (values != null && values.size() > 0) {
                clear();
                TrainsListAdapter.this.addAll(values);
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        /**
         * Requires a non-null name and number, because both are lower-cased before the comparison.
         */
        private boolean isSearchStringInTrainObject(String filterString, String trainName, String trainNumber) {
            return trainName.toLowerCase().contains(filterString) || trainNumber.toLowerCase().contains(filterString);
        }
    }

    private class ViewHolder {

        TextView trainNumberTextView;
        TextView trainNameTextView;
        TextView toAndFromStationTextView;
        RadioButton trainRadioButton;
    }

}
