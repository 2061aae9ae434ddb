/*
 * Robolectric tests of the seat-availability flow. Each test picks two stations and a train from
 * the list, chooses a class and a date, and requests availability. From the result it then books
 * by SMS or asks for the fare. The helpers click views by id in the activity, then call
 * AppHost.idle or runStartedServices so dialogs, fragment changes and service results are in place
 * before the next step. One test writes a saved train selection into RailPreferences before
 * launch, so the previous-search button goes straight to that train.
 */
package com.fensabex.railways.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.main.MainActivity;
import com.fensabex.railways.app.preferences.RailPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeatAvailabilityJobTest {

    /**
     * Set by openSeatAvailability, which every test reaches before any other helper.
     */
    private MainActivity activity;

    @Test
    public void showsTheAvailabilityByDateForTheChosenTrainClassQuotaAndDate() {
        showAvailabilityOf3AOnNetajiExpress();

        assertTrue(screen() instanceof SeatAvailabiltyResultFragment);
        List<String> screen = AppHost.texts(activity.findViewById(R.id.content_frame));
        // The first nine texts must come in this order: train, stations, class, quota, then date
        // and status pairs. 07-01-2030 matches pickDate(2030, 0, 7) because the picker's month is
        // zero-based.
        assertEquals("[12311, HWH, NDLS, 3 Tier AC, General Quota, 07-01-2030, AVAILABLE 12, 09-01-2030, AVAILABLE 15]",
                screen.subList(0, 9).toString());
    }

    @Test
    public void stationsAndPreviousSearchesOnTheFirstScreen() {
        openSeatAvailability();
        click(R.id.previousSearchLinearLayoutId);
        assertEquals(activity.getString(R.string.no_previous_search), ShadowToast.getTextOfLatestToast());
        // Continue with no stations typed must give the station toast and start no search.
        click(R.id.continueLinearLayoutId);
        assertEquals(activity.getString(R.string.toast_select_station), ShadowToast.getTextOfLatestToast());

        searchTrains("HOWRAH JN - HWH", "CHENNAI CENTRAL - MAS");
        assertEquals("No direct trains between HWH and MAS", errorDialogMessage());
        assertTrue(screen() instanceof SeatAvailabilityFragment);

        searchTrains("HOWRAH JN - HWH", "NEW DELHI - NDLS");
        pickTrain(1);
        // Two pops lead back to the station screen. The previous-search button then opens the
        // train list, which is expected to hold only 12311, the train picked.
        activity.getFragmentManager().popBackStackImmediate();
        activity.getFragmentManager().popBackStackImmediate();
        click(R.id.previousSearchLinearLayoutId);
        assertTrue(screen() instanceof TrainListFragment);
        assertEquals("[12311, NETAJI EXPRESS, HOWRAH JN to NEW DELHI]",
                AppHost.texts(activity.findViewById(R.id.trainListViewId)).toString());
    }

    @Test
    public void aMissingDateGivesAToastAndAClassTheTrainDoesNotRunTheErrorDialog() {
        // A search saved when the train still ran in first AC.
        new RailPreferences(RuntimeEnvironment.getApplication()).setTrainSelectionSeatAvailability(
                "{\"trainno\":\"12311\",\"name\":\"NETAJI EXPRESS\",\"from\":\"HWH\",\"fromname\":\"HOWRAH JN\","
                        + "\"to\":\"NDLS\",\"toname\":\"NEW DELHI\",\"rundays\":\"M,W,F\",\"cls\":\"1A,SL\"}", "12311");
        // The saved JSON lists the classes 1A and SL and is stored under the train number, so the
        // previous search opens a list holding just this train.
        openSeatAvailability();
        click(R.id.previousSearchLinearLayoutId);
        pickTrain(0);

        // Asking for availability before a date is chosen must give a toast.
        click(R.id.seatAvailabiltyLinearLayoutId);
        assertEquals(activity.getString(R.string.toast_select_journey_date), ShadowToast.getTextOfLatestToast());

        pickDate(2030, 0, 7);
        click(R.id.seatAvailabiltyLinearLayoutId);
        AppHost.runStartedServices();
        // The request fails with the error dialog, and the class and date selection screen stays.
        assertEquals("This train does not have selected class", errorDialogMessage());
        assertTrue(screen() instanceof SeatAvailabiltySelectionFragement);
    }

    @Test
    public void booksTicketsBySmsAndShowsTheFareOfTheTrain() {
        showAvailabilityOf3AOnNetajiExpress();
        click(R.id.bookTicketsLinearLayoutId);
        // The neutral button of the first booking dialog is expected to open the passenger dialog,
        // which then becomes the latest alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppHost.idle();
        AlertDialog passengers = ShadowAlertDialog.getLatestAlertDialog();
        // Booking with empty passenger fields gives a toast and leaves the dialog open.
        passengers.findViewById(R.id.bookTicketsLinearLayoutId).performClick();
        assertEquals(activity.getString(R.string.toast_empty_fields_book_dialog), ShadowToast.getTextOfLatestToast());
        assertTrue(passengers.isShowing());

        passengers.findViewById(R.id.addPassengerLinearLayoutId).performClick();
        // Two getParent calls climb from the add button to the table of passenger rows. After one
        // add, the table is expected to have three children, and the first two are filled in as
        // passengers.
        TableLayout table = (TableLayout) passengers.findViewById(R.id.addPassengerLinearLayoutId).getParent().getParent();
        assertEquals(3, table.getChildCount());
        ((EditText) table.getChildAt(0).findViewById(R.id.passengerNameTextViewId)).setText("ASHA");
        ((EditText) table.getChildAt(0).findViewById(R.id.ageEditTextViewId)).setText("34");
        ((Spinner) table.getChildAt(0).findViewById(R.id.sexSpinnerId)).setSelection(1);
        ((EditText) table.getChildAt(1).findViewById(R.id.passengerNameTextViewId)).setText("RAVI");
        ((EditText) table.getChildAt(1).findViewById(R.id.ageEditTextViewId)).setText("36");
        // Spinner selection 1 comes out as F in the SMS, and the second passenger keeps the
        // default, which comes out as M.
        passengers.findViewById(R.id.bookTicketsLinearLayoutId).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:139", sms.getDataString());
        // The body is BOOK, then train, from, to, the date as ddMMyy (07-01-2030 gives 070130) and
        // the class, followed by name, age and sex for each passenger.
        assertEquals("BOOK 12311 HWH NDLS 070130 3A ASHA 34 F RAVI 36 M", sms.getStringExtra("sms_body"));

        click(R.id.getFareLinearLayoutId);
        // Takes the first item of the fare dialog, and the fare service then runs. The fare screen
        // is expected to show 2171 for 3A on 7-JAN-2030.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppHost.runStartedServices();
        assertTrue(screen() instanceof FareResultFragment);
        List<String> fare = AppHost.texts(activity.findViewById(R.id.content_frame));
        assertTrue(fare.toString(), fare.containsAll(Arrays.asList("12311", "7-JAN-2030", "3A", "2171")));
    }

    private void showAvailabilityOf3AOnNetajiExpress() {
        openSeatAvailability();
        searchTrains("HOWRAH JN - HWH", "NEW DELHI - NDLS");
        pickTrain(1);
        ((Spinner) activity.findViewById(R.id.classSpinnerId)).setSelection(1);
        pickDate(2030, 0, 7);
        click(R.id.seatAvailabiltyLinearLayoutId);
        AppHost.runStartedServices();
    }

    private void openSeatAvailability() {
        activity = AppHost.launch(null);
        // Drawer item 2 is expected to open the seat-availability screen.
        AppHost.openDrawerItem(activity, 2);
    }

    private void searchTrains(String from, String to) {
        ((EditText) activity.findViewById(R.id.fromStationCodeAutoCompleteTextView)).setText(from);
        ((EditText) activity.findViewById(R.id.toStationCodeAutoCompleteTextView)).setText(to);
        click(R.id.continueLinearLayoutId);
        AppHost.runStartedServices();
    }

    private void pickTrain(int position) {
        ListView trains = (ListView) activity.findViewById(R.id.trainListViewId);
        trains.performItemClick(trains.getAdapter().getView(position, null, trains), position, position);
        // Idling lets the screen opened by the pick settle before its views are looked up.
        AppHost.idle();
    }

    private void pickDate(int year, int month, int day) {
        click(R.id.dateOfJourneyLinearLayoutId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the DatePicker directly with a zero-based month, so month 0 is January.
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    private String errorDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles after every click so any dialog, toast or fragment change it starts is done before
        // the next lookup.
        AppHost.idle();
    }
}
