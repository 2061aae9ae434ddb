/*
 * Tests PNR alerts end to end. Each PNR is first looked up on the PNR screen so that it lands in
 * the history, and then the settings activity is built from the intent MainActivity starts. The
 * test ticks rows and sets a check time, then fires the scheduled alarm by hand and runs the
 * started services, which post the notifications. The notifications are read back as "title: text"
 * strings, and one of them relaunches MainActivity on the result screen. The second test covers
 * the limit of two ticked PNRs, including rows scrolled off screen, and the notice for a PNR that
 * failed.
 */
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
import com.fensabex.railways.app.presenters.PnrSettingsActivityPresenter;
import com.fensabex.railways.sdk.response.BaseErrorResponse;
import com.fensabex.railways.sdk.service.IndianRailERailErrorHandler;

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
        // Every lookup goes back to drawer item 0 first so that the PNR field and button are on
        // screen again.
        MainActivity activity = AppHost.launch(null);
        for (String pnr : pnrs) {
            AppHost.openDrawerItem(activity, 0);
            ((EditText) activity.findViewById(R.id.pnrEditText)).setText(pnr);
            activity.findViewById(R.id.pnrStatusLinearLayoutId).performClick();
            // The lookup runs in a started service, and running it here lets the PNR reach the
            // history before the next lookup or the settings screen.
            AppHost.runStartedServices();
        }
        AppHost.openDrawerItem(activity, 0);
        activity.findViewById(R.id.pnrSettingsLinearLayoutId).performClick();
        // Robolectric only records the intent that MainActivity started, so the settings activity
        // is built from that intent, and setup() takes it through create, start and resume.
        return Robolectric.buildActivity(PnrSettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /**
     * getChildAt counts visible children, not adapter positions, so once the list is scrolled, row
     * 0 means the first visible row.
     */
    private static CheckBox checkBox(PnrSettingsActivity settings, int row) {
        ListView list = (ListView) settings.findViewById(R.id.pnrHistoryListViewId);
        return (CheckBox) list.getChildAt(row).findViewById(R.id.checkBoxId);
    }

    /**
     * Sets the time of the check to 7:30, fires the alarm it schedules, does what else happens
     * while the first PNR is checked, and runs the checks.
     */
    private static List<Notification> setTimeAndFireAlarm(PnrSettingsActivity settings, Runnable whileChecking)
            throws Exception {
        TextView time = (TextView) settings.findViewById(R.id.pnrCheckTimeTextViewId);
        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The picker is set to 7:30 and confirmed, and the label must then show the 12-hour form
        // "7:30 AM".
        picker.updateTime(7, 30);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("7:30 AM", time.getText().toString());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Whatever time of day the test runs, the alarm must be scheduled after the current clock.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // Sending the alarm's PendingIntent stands for the alarm going off, and idling runs the
        // work it queues. whileChecking then runs before the started services finish the checks.
        alarm.operation.send();
        AppHost.idle();
        whileChecking.run();
        AppHost.runStartedServices();
        return shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Joins each notification's title and text as "title: text", so a missing value shows up as
     * "null".
     */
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
        // The two rows are the two PNRs that were looked up. Ticking both reaches the limit
        // without going past it.
        checkBox(settings, 0).performClick();
        checkBox(settings, 1).performClick();

        List<Notification> notifications = setTimeAndFireAlarm(settings, () -> { });
        assertEquals(2, notifications.size());
        String update = settings.getString(R.string.pnr_status_notification_title) + ": "
                + settings.getString(R.string.pnr_notification_message);
        // Both notifications carry the same generic title and message, so their text cannot tell
        // the two PNRs apart.
        assertEquals(List.of(update, update), titles(notifications));

        // The notification order is not fixed, so the screen may show either PNR with its status,
        // which is why the check below accepts either one.
        MainActivity activity = AppHost.launch(shadowOf(notifications.get(0).contentIntent).getSavedIntent());
        assertTrue(activity.getCurrentFragment() instanceof PnrStatusResultFragment);
        List<String> screen = AppHost.texts(activity.findViewById(R.id.content_frame));
        assertTrue(screen.toString(), screen.containsAll(List.of("2415839276", "CNF"))
                || screen.containsAll(List.of("4630871925", "RAC : 7")));
    }

    @Test
    public void aThirdTickIsRefusedAndAFailedPnrIsNotified() throws Exception {
        // Eight lookups make the history long enough to scroll, which the off-screen case below
        // needs.
        PnrSettingsActivity settings = lookUpAndOpenSettings("2415839276", "4630871925", "8000000001",
                "8000000002", "8000000003", "8000000004", "8000000005", "8000000006");
        checkBox(settings, 0).performClick();
        checkBox(settings, 1).performClick();
        checkBox(settings, 2).performClick();
        // The third tick is refused: the box stays unchecked and a dialog explains the limit.
        assertFalse(checkBox(settings, 2).isChecked());
        String refusal = "You can select upto two PNRs. Please unselect one of the PNRs to select another one";
        assertEquals(refusal, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // the same with the ticked rows scrolled out of view
        ListView list = (ListView) settings.findViewById(R.id.pnrHistoryListViewId);
        // Selecting row 7 scrolls the ticked rows 0 and 1 out of view, as the first-visible check
        // confirms. The dialog shadow is reset so that the earlier refusal cannot pass the next
        // assertion.
        list.setSelection(7);
        AppHost.idle();
        assertTrue(list.getFirstVisiblePosition() > 1);
        ShadowAlertDialog.reset();
        // The last visible row is clicked, so the limit must be counted from the stored ticks and
        // not from the checkboxes on screen.
        CheckBox last = checkBox(settings, list.getChildCount() - 1);
        last.performClick();
        assertFalse(last.isChecked());
        assertEquals(refusal, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The list scrolls back so that child indexes 0 to 2 are rows 0 to 2 again.
        list.setSelection(0);
        AppHost.idle();

        // Clicks toggle, so this unticks rows 0 and 1 and ticks row 2, leaving 8000000001 as the
        // only ticked PNR.
        checkBox(settings, 0).performClick();
        checkBox(settings, 1).performClick();
        checkBox(settings, 2).performClick();
        // another screen's request fails while the PNR is checked: the check goes on
        BaseErrorResponse networkError = new BaseErrorResponse();
        networkError.error = IndianRailERailErrorHandler.ErrorType.NETWORK_ERROR;
        assertEquals(List.of(settings.getString(R.string.pnr_status_failed, "8000000001")
                + ": Invalid PNR. It has not been generated yet"),
                titles(setTimeAndFireAlarm(settings, () -> new PnrSettingsActivityPresenter().onError(networkError))));
    }
}
