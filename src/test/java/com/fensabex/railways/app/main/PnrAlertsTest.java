package com.fensabex.railways.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.fragment.PnrStatusResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PnrAlertsTest {

    /** Looks up each PNR from the PNR screen, then opens the PNR alerts settings. */
    private static PnrSettingsActivity lookUpAndOpenSettings(String... pnrs) {
        MainActivity activity = AppHost.launch(null);
        for (String pnr : pnrs) {
            AppHost.openDrawerItem(activity, 0);
            ((EditText) activity.findViewById(R.id.pnrEditText)).setText(pnr);
            activity.findViewById(R.id.pnrStatusLinearLayoutId).performClick();
            AppHost.runStartedServices();
        }
        AppHost.openDrawerItem(activity, 0);
        activity.findViewById(R.id.pnrSettingsLinearLayoutId).performClick();
        return Robolectric.buildActivity(PnrSettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static CheckBox checkBox(PnrSettingsActivity settings, int row) {
        ListView list = (ListView) settings.findViewById(R.id.pnrHistoryListViewId);
        return (CheckBox) list.getChildAt(row).findViewById(R.id.checkBoxId);
    }

    /** Sets the time of the check to 7:30, fires the alarm it schedules and runs the checks. */
    private static List<Notification> setTimeAndFireAlarm(PnrSettingsActivity settings) throws Exception {
        TextView time = (TextView) settings.findViewById(R.id.pnrCheckTimeTextViewId);
        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateTime(7, 30);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("7:30 AM", time.getText().toString());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        alarm.operation.send();
        AppHost.runStartedServices();
        return shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static List<String> titles(List<Notification> notifications) {
        List<String> titles = new ArrayList<>();
        for (Notification notification : notifications) {
            titles.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return titles;
    }

    @Test
    public void twoTickedPnrsAreCheckedAtTheTimeAndTheNotificationOpensTheResult() throws Exception {
        PnrSettingsActivity settings = lookUpAndOpenSettings("2415839276", "4630871925");
        checkBox(settings, 0).performClick();
        checkBox(settings, 1).performClick();

        List<Notification> notifications = setTimeAndFireAlarm(settings);
        assertEquals(2, notifications.size());
        String update = settings.getString(R.string.pnr_status_notification_title) + ": "
                + settings.getString(R.string.pnr_notification_message);
        assertEquals(List.of(update, update), titles(notifications));

        MainActivity activity = AppHost.launch(shadowOf(notifications.get(0).contentIntent).getSavedIntent());
        assertTrue(activity.getCurrentFragment() instanceof PnrStatusResultFragment);
        List<String> screen = AppHost.texts(activity.findViewById(R.id.content_frame));
        assertTrue(screen.toString(), screen.containsAll(List.of("2415839276", "CNF"))
                || screen.containsAll(List.of("4630871925", "RAC : 7")));
    }

    @Test
    public void aThirdTickIsRefusedAndAFailedPnrIsNotified() throws Exception {
        PnrSettingsActivity settings = lookUpAndOpenSettings("2415839276", "4630871925", "8000000001");
        checkBox(settings, 0).performClick();
        checkBox(settings, 1).performClick();
        checkBox(settings, 2).performClick();
        assertFalse(checkBox(settings, 2).isChecked());
        assertEquals("You can select upto two PNRs. Please unselect one of the PNRs to select another one",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        checkBox(settings, 0).performClick();
        checkBox(settings, 1).performClick();
        checkBox(settings, 2).performClick();
        assertEquals(List.of(settings.getString(R.string.pnr_status_failed, "8000000001")
                + ": Invalid PNR. It has not been generated yet"), titles(setTimeAndFireAlarm(settings)));
    }
}
