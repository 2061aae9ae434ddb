/*
 * Shows a train's route as rows of serial number, station name, arrival, departure and day, one
 * row per Station in list order. getView recycles the offered row or inflates the layout, then
 * stores the row and its ViewHolder in the view and holder fields. instantiateUIElements and
 * populateStationList read those fields instead of taking parameters, so they are only valid right
 * after getView has set both for the current position.
 */
package com.fensabex.railways.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensabex.railways.R;
import com.fensabex.railways.sdk.response.TrainRouteResponse;

import java.util.List;

public class TrainRouteAdapter extends ArrayAdapter<TrainRouteResponse.Station> {

    private final Context context;
    private final List<TrainRouteResponse.Station> stationList;
    private final int layout;
    /**
     * The current row and its holder, rewritten on every getView call; they carry state from
     * getView into its helpers.
     */
    private View view;
    private ViewHolder holder;

    public TrainRouteAdapter(Context context, int layout, List<TrainRouteResponse.Station> stationList) {
        super(context, layout, stationList);
        this.context = context;
        this.layout = layout;
        this.stationList = stationList;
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
            // Here convertView is the same object as view, so this reads the holder attached when
            // that row was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        populateStationList(position);
        return view;
    }

    private void instantiateUIElements() {
        holder.serialNumberTextView = (TextView) view.findViewById(R.id.serialNumberTextView);
        holder.stationNameTextView = (TextView) view.findViewById(R.id.stationNameTextViewId);
        holder.arrivalTextView = (TextView) view.findViewById(R.id.arrivalTextViewId);
        holder.departureTextView = (TextView) view.findViewById(R.id.departureTextViewId);
        holder.dayTextView = (TextView) view.findViewById(R.id.dayTextViewId);
    }

    private void populateStationList(int position) {
        TrainRouteResponse.Station stationItem = stationList.get(position);

        // Serial numbers are 1-based: position 0 shows "1".
        holder.serialNumberTextView.setText(String.valueOf(position + 1));
        holder.stationNameTextView.setText(stationItem.name);
        // Arrival, departure and day strings are shown as received, without any formatting.
        holder.arrivalTextView.setText(stationItem.arr);
        holder.departureTextView.setText(stationItem.dep);
        holder.dayTextView.setText(stationItem.day);
    }

    private class ViewHolder {

        TextView serialNumberTextView;
        TextView stationNameTextView;
        TextView arrivalTextView;
        TextView departureTextView;
        TextView dayTextView;
    }
}
