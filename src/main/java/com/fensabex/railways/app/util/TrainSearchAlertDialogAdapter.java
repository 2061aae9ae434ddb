/*
 * Lists strings for a dialog, one per row in a single TextView. getView reuses the offered row or
 * inflates the layout, then keeps the row and its ViewHolder in fields. instantiateUIElements and
 * populateStationList read those fields, so they depend on getView setting both first.
 */
package com.fensabex.railways.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensabex.railways.R;

import java.util.List;

public class TrainSearchAlertDialogAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final List<String> trainSearchList;
    private final int layout;
    /**
     * Set by each getView call and read by the helpers; their values only matter during that call.
     */
    private View view;
    private ViewHolder holder;

    public TrainSearchAlertDialogAdapter(Context context, int layout, List<String> lastSearchList) {
        super(context, layout, lastSearchList);
        this.context = context;
        this.layout = layout;
        this.trainSearchList = lastSearchList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = inflater.inflate(layout, parent, false);
            holder = new ViewHolder();
            instantiateUIElements();
            view.setTag(holder);
        } else {
            // convertView is the same object as view here, so this fetches the holder attached at
            // inflation.
            holder = (ViewHolder) convertView.getTag();
        }
        populateStationList(position);
        return view;
    }

    private void instantiateUIElements() {
        holder.trainSearchTextView = (TextView) view.findViewById(R.id.fromAndToStationTextViewId);
    }

    private void populateStationList(int position) {
        // The string at the position is written unchanged into the row's only TextView.
        String trainSearch = trainSearchList.get(position);
        holder.trainSearchTextView.setText(trainSearch);
    }

    private class ViewHolder {
        TextView trainSearchTextView;
    }
}
