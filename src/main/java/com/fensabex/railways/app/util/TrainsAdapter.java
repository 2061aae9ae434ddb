/*
 * Shows trains as rows of number and name. getView reuses the offered row or inflates the layout
 * and keeps it in the view field. populateTrainsInView then looks up both TextViews with
 * findViewById on every call, because no holder is cached on the row.
 */
package com.fensabex.railways.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.InjectView;

import com.fensabex.railways.R;
import com.fensabex.railways.sdk.response.TrainsResponse;

import java.util.List;

public class TrainsAdapter extends ArrayAdapter<TrainsResponse.Train> {

    /**
     * populateTrainsInView reassigns these fields on each call, so they refer to whichever row was
     * bound most recently.
     */
    @InjectView(R.id.trainNumberTextViewId)
    TextView trainNumberTextView;
    @InjectView(R.id.trainNameTextViewId)
    TextView trainNameTextView;

    private final Context context;
    private final List<TrainsResponse.Train> items;
    private final int layout;
    private View view;

    public TrainsAdapter(Context context, int layout, List<TrainsResponse.Train> items) {
        super(context, layout, items);
        this.context = context;
        this.layout = layout;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = inflater.inflate(layout, parent, false);
        }

        populateTrainsInView(position);

        return view;
    }

    private void populateTrainsInView(int position) {
        trainNumberTextView = (TextView) view.findViewById(R.id.trainNumberTextViewId);
        trainNameTextView = (TextView) view.findViewById(R.id.trainNameTextViewId);
        // Both texts are set every time so that a recycled row does not keep the previous train.
        trainNumberTextView.setText(items.get(position).trainno);
        trainNameTextView.setText(items.get(position).name);
    }
}
