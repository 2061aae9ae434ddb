/*
 * Walks the app's fare flow end to end. It opens the fare screen from drawer position 5, types the
 * from and to stations and continues, picks a train from the list, chooses a class in the spinner
 * and optionally today's date, and then asks for the fare. Each step that makes a request is
 * followed by AppHost.runStartedServices, which serves it, and each plain UI step by AppHost.idle.
 * The tests check which fragment sits in content_frame and what it shows, including error toasts
 * and dialogs, the previous-search shortcut, and the step from an all-classes fare list to seat
 * availability.
 */
package com.fensabex.railways.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FareTest {

    /**
     * openFare sets this field, and every helper reads it, so each test must call openFare first.
     */
    private MainActivity activity;

    @Test
    public void showsTheFareOfOneClassForATrainBetweenTwoStations() {
        openFare();
        searchTrains("HOWRAH JN - HWH", "NEW DELHI - NDLS");
        pickTrain(0);
        // 1447 km of 2A at 2.1 a km, general quota, adult
        getFare(2, true);

        assertTrue(screen() instanceof FareResultFragment);
        List<String> texts = AppHost.texts(screen().getView());
        // The texts are passed as the failure message, so a failing check prints everything the
        // screen showed.
        assertTrue(texts.toString(), texts.contains("12301"));
        assertTrue(texts.toString(), texts.contains("2A"));
        assertTrue(texts.toString(), texts.contains("3039"));
    }

    @Test
    public void checksTheChoicesShowsAFailedSearchAndRunsAPreviousSearch() {
        openFare();
        activity.findViewById(R.id.previousSearchLinearLayoutId).performClick();
        // Before any search there is nothing to rerun, so only a toast appears and the screen does
        // not change.
        assertEquals("No previous search found", ShadowToast.getTextOfLatestToast());

        searchTrains("HOWRAH JN - HWH", "CHENNAI CENTRAL - MAS");
        // With no direct train, the failed search shows an alert and the screen stays on
        // FareFragment.
        assertEquals("No direct trains between HWH and MAS",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(screen() instanceof FareFragment);

        searchTrains("HOWRAH JN - HWH", "NEW DELHI - NDLS");
        pickTrain(0);
        // Position 1 with no date trips the date check. Position 0 with a date then trips the
        // class check, so position 0 counts as no class. Neither call gets past its check, and the
        // screen stays on the selection fragment.
        getFare(1, false);
        assertEquals("Please select the date of journey", ShadowToast.getTextOfLatestToast());
        getFare(0, true);
        assertEquals("Please select a class", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof FareSelectionFragment);

        // Two back presses leave the selection screen and the train list and return to the fare
        // screen.
        activity.onBackPressed();
        activity.onBackPressed();
        AppHost.idle();
        activity.findViewById(R.id.previousSearchLinearLayoutId).performClick();
        // Only idle runs here, not runStartedServices, so the train list appears without any
        // request being served. It holds just 12301, the train picked earlier, not the failed
        // search to MAS.
        AppHost.idle();
        assertTrue(screen() instanceof TrainListFragment);
        ListView trains = (ListView) activity.findViewById(R.id.trainListViewId);
        assertEquals(1, trains.getAdapter().getCount());
        assertTrue(AppHost.texts(screen().getView()).contains("12301"));
    }

    @Test
    public void showsTheFaresOfAllClassesAndTheSeatsOfOneFromThere() {
        openFare();
        searchTrains("HOWRAH JN - HWH", "NEW DELHI - NDLS");
        pickTrain(1);
        // 12311 has SL, 3A, 2A and GN; "All Classes" comes last
        getFare(5, true);
        assertTrue(screen() instanceof FareResultFragment);
        ListView fares = (ListView) activity.findViewById(R.id.fareListViewId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < fares.getAdapter().getCount(); i++) {
            rows.add(AppHost.texts(fares.getAdapter().getView(i, null, fares)).toString());
        }
        // Each row reads serial number, class and fare, in the order the response lists them.
        assertEquals("[[1, SL, 796], [2, 3A, 2171], [3, 2A, 3039], [4, GN, 289]]", rows.toString());

        activity.findViewById(R.id.getSeatAvailabilityLinearLayoutId).performClick();
        AppHost.idle();
        // The seat-availability tap opens a dialog of choices. Item 1 leads to the 3 Tier AC
        // result, which needs a served request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppHost.runStartedServices();
        assertTrue(screen() instanceof SeatAvailabiltyResultFragment);
        assertTrue(AppHost.texts(screen().getView()).contains("3 Tier AC"));
    }

    /**
     * Drawer position 5 is the fare screen, counted from 0.
     */
    private void openFare() {
        activity = AppHost.launch(null);
        AppHost.openDrawerItem(activity, 5);
    }

    /**
     * This is whatever fragment content_frame holds now; each step of the flow replaces it.
     */
    private Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * The texts are set directly in the "NAME - CODE" form, without choosing an autocomplete
     * suggestion.
     */
    private void searchTrains(String from, String to) {
        ((TextView) activity.findViewById(R.id.fromStationCodeAutoCompleteTextView)).setText(from);
        ((TextView) activity.findViewById(R.id.toStationCodeAutoCompleteTextView)).setText(to);
        activity.findViewById(R.id.continueLinearLayoutId).performClick();
        AppHost.runStartedServices();
    }

    /**
     * Only idle follows the tap, since picking a train opens the selection screen without a
     * request.
     */
    private void pickTrain(int position) {
        ListView trains = (ListView) activity.findViewById(R.id.trainListViewId);
        trains.performItemClick(trains.getAdapter().getView(position, null, trains), position, position);
        AppHost.idle();
    }

    /** Picks the class at the spinner position and, if asked, today's date; then asks for the fare. */
    private void getFare(int classPosition, boolean withDate) {
        ((Spinner) activity.findViewById(R.id.classSpinnerId)).setSelection(classPosition);
        // The first idle lets the date dialog appear before it is looked up. The second lets the
        // accepted date reach the screen before the fare button is tapped.
        if (withDate) {
            activity.findViewById(R.id.dateOfJourneyLinearLayoutId).performClick();
            AppHost.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idle();
        }
        activity.findViewById(R.id.getFareLinearLayoutId).performClick();
        AppHost.runStartedServices();
    }
}
