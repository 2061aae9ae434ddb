/*
 * Binds each train in a list to a recycled row showing its number, name, formatted arrival and
 * departure times, endpoints, run days and coach classes. getView inflates a row only when none is
 * offered for reuse, keeps its eight TextViews in a ViewHolder stored as the row's tag, and then
 * calls populateTrains to fill them. Times go through getTime. The class field goes through
 * getCoachList and getClassesToDisplay, and the run-day field through getRunDays and setRunDays,
 * each turning a raw comma-separated value of the train into display text.
 */
package com.fensabex.railways.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.enums.CoachClass;
import com.fensabex.railways.app.presenters.enums.Day;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p/>
 * Train Info Adapter
 */
public class TrainDetailListAdapter extends ArrayAdapter<TrainsResponse.Train> {

    private final Context context;
    private int layout;
    /**
     * The list read by position in getView; the same list is also passed to the ArrayAdapter
     * superclass.
     */
    private final List<TrainsResponse.Train> trainList;

    public TrainDetailListAdapter(Context context, int layout, List<TrainsResponse.Train> trainList) {
        super(context, layout, trainList);
        this.context = context;
        this.layout = layout;
        this.trainList = trainList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a row returned earlier and offered for reuse. When it is present, its
        // ViewHolder tag already holds the looked-up TextViews, so findViewById runs only once per
        // inflated row.
        View rowView = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;

        // Inflate the view only if it's not been done already
        if (rowView == null) {
            // Passing false keeps the new row detached; the list attaches it after getView
            // returns.
            rowView = inflater.inflate(layout, parent, false);
            viewHolder = new ViewHolder();
            instantiateUI(viewHolder, rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        TrainsResponse.Train trainObject = this.trainList.get(position);
        // Every field is set on each call, because a recycled row still shows the previous train's
        // text.
        populateTrains(trainObject, viewHolder);


        return rowView;
    }

    private void instantiateUI(ViewHolder viewHolder, View rowView) {
        viewHolder.trainNumberTextView = (TextView) rowView.findViewById(R.id.trainNumberTextViewId);
        viewHolder.trainNameTextView = (TextView) rowView.findViewById(R.id.trainNameTextViewId);
        viewHolder.departureTextView = (TextView) rowView.findViewById(R.id.departureTextViewId);
        viewHolder.arrivalTextView = (TextView) rowView.findViewById(R.id.arrivalTextViewId);
        viewHolder.fromTextView = (TextView) rowView.findViewById(R.id.fromTextViewId);
        viewHolder.toTextView = (TextView) rowView.findViewById(R.id.toTextViewId);
        viewHolder.runDaysTextView = (TextView) rowView.findViewById(R.id.runDaysTextViewId);
        viewHolder.availableClassesTextView = (TextView) rowView.findViewById(R.id.availableClassesTextViewId);
    }

    private void populateTrains(TrainsResponse.Train train, ViewHolder viewHolder) {

        // Upper-casing normalises the am/pm marker, so "2:30 pm" becomes "2:30 PM"; a time that
        // could not be parsed is upper-cased as it stands.
        String arrivalTime = getTime(train.arr).toUpperCase();
        String departureTime = getTime(train.dep).toUpperCase();
        String availableClasses = getClassesToDisplay(train.cls);
        viewHolder.trainNumberTextView.setText(train.trainno);
        viewHolder.trainNameTextView.setText(train.name);
        viewHolder.arrivalTextView.setText(context.getString(R.string.arrival_time, arrivalTime));
        viewHolder.departureTextView.setText(context.getString(R.string.departure_time, departureTime));
        viewHolder.fromTextView.setText(context.getString(R.string.from_label, train.fromname));
        viewHolder.toTextView.setText(context.getString(R.string.to_label, train.toname));
        viewHolder.availableClassesTextView.setText(availableClasses);
        setRunDays(train.rundays, viewHolder);
    }

    /**
     * Joins the display names with a comma and two spaces, so codes resolving to A and B give "A,
     * B". A null or empty list shows RailConstants.DEFAULT_STRING instead. getCoachList returns
     * null for an empty class field, and an empty list when no code matches a CoachClass.
     */
    private String getClassesToDisplay(String trainClass) {
        StringBuilder textToDisplay = new StringBuilder();
        List<String> coachClassList = getCoachList(trainClass);

        if (coachClassList != null && coachClassList.size() > 0) {
            for (String coachClass : coachClassList) {
                // The element at the last index gets no trailing separator.
                if (coachClassList.indexOf(coachClass) == (coachClassList.size() - 1)) {
                    textToDisplay.append(coachClass);
                } else {
                    textToDisplay.append(coachClass).append(",  ");
                }
            }
        } else {
            textToDisplay.append(RailConstants.DEFAULT_STRING);
        }

        return textToDisplay.toString();
    }

    /**
     * Appends each day name followed by three spaces, so trailing padding remains after the last
     * day. A token equal, ignoring case, to Day.Daily's value is replaced by the all_days string
     * without padding.
     */
    private void setRunDays(String runDays, ViewHolder viewHolder) {

        List<String> runDaysList = getRunDays(runDays);
        StringBuilder weekdays = new StringBuilder();

        for (String day : runDaysList) {
            if (Day.Daily.getDay().equalsIgnoreCase(day)) {
                weekdays.append(context.getString(R.string.all_days));
            } else {
                weekdays.append(day).append("   ");
            }
        }

        viewHolder.runDaysTextView.setText(weekdays.toString());
    }

    /**
     * The pattern splits on either a comma or a newline, so "Mon,Tue\nWed" gives three tokens.
     * String.split drops trailing empty tokens but keeps empty ones between two adjacent
     * separators.
     */
    protected String[] splitStringOnComma(String string) {
        return string.split("[,\\n]");
    }

    /**
     * Maps each token to its Day constant's display value. Day.valueOf needs the exact constant
     * name with no surrounding spaces and throws IllegalArgumentException otherwise.
     */
    private List<String> getRunDays(String trainRunDays) {
        String runDaysArray[] = splitStringOnComma(trainRunDays);
        Day day;
        List<String> trainRunDaysList = new ArrayList<>();

        for (String dayStr : runDaysArray) {
            day = Day.valueOf(dayStr);
            trainRunDaysList.add(day.getDay());
        }
        return trainRunDaysList;
    }


    /**
     * Takes a 24-hour time with a dot or colon separator and formats it as 12-hour time with a
     * marker in the default locale: "14.30" becomes "14:30" and then "2:30 PM" or the locale's
     * equivalent. If parsing fails, the dot-replaced input is returned unchanged, so a value such
     * as "--" passes straight through.
     */
    protected String getTime(String time) {

        String retrievedTime = time.replace(".", ":");
        DateFormat outputFormat = new SimpleDateFormat("h:mm a");
        DateFormat inputFormat = new SimpleDateFormat("HH:mm");
        String formattedTime = retrievedTime;
        try {
            Date date = inputFormat.parse(retrievedTime);
            formattedTime = outputFormat.format(date);
        } catch (ParseException error) {

        }
        return formattedTime;

    }


    /**
     * Returns null for a null or empty class field; otherwise it splits the codes on commas and
     * resolves them to display names.
     */
    private List<String> getCoachList(String trainCoachClass) {
        List<String> classes = null;
        if (!TextUtils.isEmpty(trainCoachClass)) {
            if (!TextUtils.isEmpty(trainCoachClass)) {
                String coachStringsArray[] = splitClassCodes(trainCoachClass);
                classes = getStringToDispaly(coachStringsArray);
            } else {
                classes = getDefaultCoachClassesToDisplay();
            }
        }
        return classes;
    }

    protected String[] splitClassCodes(String string) {
        return string.split(",");
    }

    /**
     * For each code, scans every CoachClass and adds getStringToDisplayOnResult for each
     * case-insensitive match on the class code. Codes that match nothing are dropped, and the
     * output keeps the input order.
     */
    private List<String> getStringToDispaly(String coachStringsArray[]) {
        List<String> stringToDisplay = new ArrayList<>();

        for (String coach : coachStringsArray) {
            CoachClass[] coachClasses = CoachClass.values();
            for (CoachClass coachClass : coachClasses) {
                if (coach.equalsIgnoreCase(coachClass.getClassCode())) {
                    stringToDisplay.add(coachClass.getStringToDisplayOnResult());
                }
            }
        }
        return stringToDisplay;
    }

    /**
     * Lists the getStringToDisplay text of every CoachClass in declaration order.
     */
    private List<String> getDefaultCoachClassesToDisplay() {
        CoachClass[] coachClassArray = CoachClass.values();
        List<String> defaultClassesToDisplay = new ArrayList<>();
        for (CoachClass classCode : coachClassArray) {
            defaultClassesToDisplay.add(classCode.getStringToDisplay());
        }
        return defaultClassesToDisplay;
    }

    /**
     * Static, so it holds no reference to the adapter. There is one instance per inflated row,
     * reached through the row's tag.
     */
    static class ViewHolder {
        TextView toTextView;
        TextView trainNumberTextView;
        TextView trainNameTextView;
        TextView departureTextView;
        TextView arrivalTextView;
        TextView fromTextView;
        TextView runDaysTextView;
        TextView availableClassesTextView;
    }
}
