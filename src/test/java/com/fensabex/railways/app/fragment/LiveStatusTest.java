/*
 * Robolectric tests that drive the live-status flow through the app's real views. Each test opens
 * the screen from the drawer, types two stations, searches, picks a train and a date, then reads
 * the texts on the result screen. Every helper finds its views through the fragment currently in
 * content_frame, so it acts on whatever screen the previous step left showing. Searches and status
 * requests run as started services, and AppHost.runStartedServices runs them before any result is
 * read. Toasts and dialogs are read back through Robolectric shadows.
 */
package com.fensabex.railways.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveStatusTest {

    /**
     * Set by openLiveStatus. Every helper uses it, so each test must call openLiveStatus before
     * any other helper.
     */
    private MainActivity activity;

    @Test
    public void showsTheLiveStatusOfATrainPickedBetweenTwoStations() {
        openLiveStatus();
        searchTrains("HOWRAH JN - HWH", "NEW DELHI - NDLS");
        assertEquals("12301", trainNumberAt(0));
        assertEquals("12311", trainNumberAt(1));
        pickTrain(0);
        pickDate(LocalDate.now());
        List<String> shown = getLiveStatus();
        assertTrue(screen() instanceof LiveStatusResultFragment);
        assertTrue(shown.toString(), shown.containsAll(List.of("12301", "HOWRAH RAJDHANI EXPRESS", "HOWRAH JN",
                "NEW DELHI", "Delayed by 00:25 hrs")));
        assertEquals(R.drawable.border_red, statusBorder());

        // Two back-stack pops are needed before searching again, because searchTrains looks up the
        // station fields on the current screen and the result screen has none.
        activity.getFragmentManager().popBackStackImmediate();
        activity.getFragmentManager().popBackStackImmediate();
        searchTrains("NEW DELHI - NDLS", "HOWRAH JN - HWH");
        pickTrain(0);
        pickDate(LocalDate.now());
        shown = getLiveStatus();
        assertTrue(shown.toString(), shown.containsAll(List.of("12302", "No Delay")));
        assertEquals(R.drawable.border_green, statusBorder());
    }

    @Test
    public void checksTheFieldsReportsFailuresAndRunsPreviousSearches() {
        openLiveStatus();
        // Continue with both station fields still empty must give a toast and start no search.
        screen().getView().findViewById(R.id.continueLinearLayoutId).performClick();
        assertEquals("Please select both stations", ShadowToast.getTextOfLatestToast());
        searchTrains("HOWRAH JN - HWH", "MUMBAI CENTRAL - BCT");
        assertEquals("No direct trains between HWH and BCT", errorMessage());

        searchTrains("HOWRAH JN - HWH", "NEW DELHI - NDLS");
        screen().getView().findViewById(R.id.continueLinearLayoutId).performClick();
        assertEquals("Please select a train", ShadowToast.getTextOfLatestToast());
        pickTrain(1);
        screen().getView().findViewById(R.id.continueLinearLayoutId).performClick();
        assertEquals("Please select the date of journey", ShadowToast.getTextOfLatestToast());
        LocalDate day = LocalDate.now();
        // Steps back from today while the day is a Monday, Wednesday or Friday, so it ends on
        // another weekday. For example, a Wednesday becomes Tuesday. The test then expects 12311
        // to be reported as not running on that day.
        while (List.of(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY).contains(day.getDayOfWeek())) {
            day = day.minusDays(1);
        }
        pickDate(day);
        getLiveStatus();
        assertTrue(errorMessage(), errorMessage().startsWith("Train 12311 does not run on"));

        activity.getFragmentManager().popBackStackImmediate();
        // The previous-search button reloads the list of the last search, and that list is
        // expected to hold exactly one train.
        screen().getView().findViewById(R.id.previousSearchLinearLayoutId).performClick();
        AppHost.idle();
        assertEquals(1, ((ListView) screen().getView().findViewById(R.id.trainListViewId)).getCount());
        pickTrain(0);
        day = LocalDate.now();
        // This is the opposite loop: it steps back to the latest Monday, Wednesday or Friday. For
        // example, a Sunday goes back two days to Friday, and a status is then expected for 12311.
        while (!List.of(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY).contains(day.getDayOfWeek())) {
            day = day.minusDays(1);
        }
        pickDate(day);
        assertTrue(getLiveStatus().containsAll(List.of("12311", "Delayed by 01:35 hrs")));
    }

    private void openLiveStatus() {
        activity = AppHost.launch(null);
        // Drawer item 4 is expected to be live status, as the next line checks.
        AppHost.openDrawerItem(activity, 4);
        assertTrue(screen() instanceof LiveStatusFragment);
    }

    private void searchTrains(String from, String to) {
        ((AutoCompleteTextView) screen().getView().findViewById(R.id.fromStationCodeAutoCompleteTextView)).setText(from);
        ((AutoCompleteTextView) screen().getView().findViewById(R.id.toStationCodeAutoCompleteTextView)).setText(to);
        screen().getView().findViewById(R.id.continueLinearLayoutId).performClick();
        // Runs the search service started by the click, so the train list or the error dialog is
        // in place before the caller reads it.
        AppHost.runStartedServices();
    }

    private String trainNumberAt(int position) {
        ListView list = (ListView) screen().getView().findViewById(R.id.trainListViewId);
        // Builds the row view for the given position straight from the adapter and takes its first
        // text, which the test treats as the train number.
        return AppHost.texts(list.getAdapter().getView(position, null, list)).get(0);
    }

    private void pickTrain(int position) {
        ListView list = (ListView) screen().getView().findViewById(R.id.trainListViewId);
        // Passes the position as both position and row id, as a real tap on the row would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private void pickDate(LocalDate date) {
        screen().getView().findViewById(R.id.dateOfJourneyLinearLayoutId).performClick();
        // Idling lets the click show its dialog before the dialog is fetched as the latest one.
        AppHost.idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker takes zero-based months while LocalDate gives 1 to 12, so one is subtracted.
        // For example, March (3) becomes 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    private List<String> getLiveStatus() {
        screen().getView().findViewById(R.id.continueLinearLayoutId).performClick();
        AppHost.runStartedServices();
        // Returns every text on the screen, so callers check that values are contained rather than
        // their order.
        return AppHost.texts(screen().getView());
    }

    private int statusBorder() {
        // Gives the drawable resource the status layout's background was created from. The tests
        // expect border_red for a delayed train and border_green for one with no delay.
        return shadowOf(((LiveStatusResultFragment) screen()).currentStatusLinearLayout.getBackground()).getCreatedFromResId();
    }

    private String errorMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reads only the most recent alert dialog, so earlier error dialogs are not checked.
        return shadowOf(dialog).getMessage().toString();
    }

    private android.app.Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }
}
