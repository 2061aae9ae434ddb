/*
 * Lets the user pick saved PNRs to watch and a daily time for AlarmReceiver to check them. A
 * chosen time is saved through the presenter as zero-padded "HH:mm" and also arms a one-shot
 * AlarmManager wake-up. Clearing removes the saved time and cancels that alarm. Both arming and
 * cancelling build their PendingIntent through getAlarmIntent, so the cancel matches the alarm
 * that was set.
 */
package com.fensabex.railways.app.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.PnrSettingsActivityPresenter;
import com.fensabex.railways.app.util.AlarmReceiver;
import com.fensabex.railways.app.util.PnrHistoryAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * PNR alerts: the saved PNRs to check (at most two, ticked through PnrHistoryAdapter) and the time
 * of day at which AlarmReceiver checks them.
 */
public class PnrSettingsActivity extends Activity {

    private PnrSettingsActivityPresenter presenter;
    private TextView timeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pnr_settings_activity);
        presenter = new PnrSettingsActivityPresenter();
        ListView pnrListView = (ListView) findViewById(R.id.pnrHistoryListViewId);
        pnrListView.setAdapter(new PnrHistoryAdapter(this, R.layout.pnr_history_list_item,
                Arrays.asList(presenter.getPnrList())));
        timeTextView = (TextView) findViewById(R.id.pnrCheckTimeTextViewId);
        timeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });
        findViewById(R.id.clearPnrCheckTimeLinearLayoutId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel matches only because getAlarmIntent rebuilds an equal broadcast intent
                // for AlarmReceiver with request code 0.
                presenter.deleteTimeScheduledForPnrCheck();
                ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(getAlarmIntent());
                showScheduledTime();
            }
        });
        showScheduledTime();
    }

    private void showScheduledTime() {
        // No time set gives "", which leaves the hint showing.
        timeTextView.setText(presenter.getFormattedTime(presenter.getTimeScheduledForPnrCheck()));
    }

    private void showTimePicker() {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Locale.US keeps ASCII digits; 7 and 5 give "07:05".
                presenter.setDateAndTimeForPnrCheck(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                setAlarm(hourOfDay, minute);
                showScheduledTime();
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    /**
     * The check runs once, at the next time the clock shows hourOfDay:minute.
     */
    private void setAlarm(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // If the time has already passed today, or is this very minute, the alarm moves to
        // tomorrow: at 18:30 a pick of 09:00 fires tomorrow at 09:00.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at that wall-clock time, and setting the same PendingIntent
        // replaces any earlier alarm.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getAlarmIntent());
    }

    private PendingIntent getAlarmIntent() {
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent rather than creating a
        // second one.
        return PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
