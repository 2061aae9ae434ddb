/*
 * Robolectric tests of the train-route screen. A full train number must show its stops, a short
 * number gives a toast and an unknown one the error dialog. A route reached by searching two
 * stations leads on to seat availability. The helpers set TrainRouteFragment's fields directly and
 * run the started services after each request so results are shown before the assertions.
 */
package com.fensabex.railways.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainRouteTest {

    @Test
    public void aTrainNumberShowsItsStops() {
        MainActivity activity = openTrainRoute();

        route(activity, "12301");

        assertTrue(screen(activity) instanceof TrainRouteResultFragment);
        List<String> texts = AppHost.texts(activity.findViewById(R.id.content_frame));
        assertTrue(texts.toString(), texts.containsAll(List.of("12301", "HOWRAH RAJDHANI EXPRESS", "1A, 2A, 3A",
                "HOWRAH JN", "16:50", "ASANSOL JN", "18:51", "18:53", "0")));
        // The route list for 12301 is expected to hold seven stops.
        assertEquals(7, ((ListView) activity.findViewById(R.id.trainRouteListViewId)).getAdapter().getCount());
    }

    @Test
    public void aShortOrUnknownNumberIsToldAndAStationsRouteGivesTheAvailability() {
        MainActivity activity = openTrainRoute();

        route(activity, "123");
        // Three digits must give a toast rather than a request.
        assertEquals(activity.getString(R.string.toast_full_train_number), ShadowToast.getTextOfLatestToast());
        route(activity, "99999");
        assertTrue(screen(activity) instanceof TrainRouteFragment);
        // An unknown number leaves the search screen in place and shows the error dialog.
        assertEquals("Invalid Train Number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        TrainRouteFragment search = (TrainRouteFragment) screen(activity);
        // Clears the train number so the continue click searches by the two stations and opens a
        // train list.
        search.trainNumberEditTextView.setText("");
        search.fromStationCodeTextView.setText("HOWRAH JN - HWH");
        search.toStationCodeTextView.setText("NEW DELHI - NDLS");
        activity.findViewById(R.id.continueLinearLayoutId).performClick();
        AppHost.runStartedServices();
        ListView trains = (ListView) activity.findViewById(R.id.trainListViewId);
        trains.performItemClick(trains.getAdapter().getView(1, null, trains), 1, 1); // 12311
        AppHost.runStartedServices();
        List<String> texts = AppHost.texts(activity.findViewById(R.id.content_frame));
        assertTrue(texts.toString(), texts.containsAll(List.of("12311", "Mon, Wed, Fri", "ASANSOL JN", "00:40")));

        // Availability from a route asks, in this order, for quota, class and date, and each
        // dialog is answered by choose or pickDate.
        activity.findViewById(R.id.getAvailabilityLinearLayoutId).performClick();
        choose(0); // GN quota
        choose(5); // SL
        pickDate();
        assertTrue(screen(activity) instanceof SeatAvailabiltyResultFragment);
        texts = AppHost.texts(activity.findViewById(R.id.content_frame));
        // Class item 5 is expected to come out as Sleeper, with a WL 26 status.
        assertTrue(texts.toString(), texts.containsAll(List.of("Sleeper", "General Quota", "WL 26")));
    }

    private static MainActivity openTrainRoute() {
        MainActivity activity = AppHost.launch(null);
        AppHost.openDrawerItem(activity, 3);
        return activity;
    }

    private static void route(MainActivity activity, String trainNumber) {
        ((TrainRouteFragment) screen(activity)).trainNumberEditTextView.setText(trainNumber);
        activity.findViewById(R.id.continueLinearLayoutId).performClick();
        AppHost.runStartedServices();
    }

    private static void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        AppHost.idle();
    }

    private static void pickDate() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runStartedServices();
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }
}
