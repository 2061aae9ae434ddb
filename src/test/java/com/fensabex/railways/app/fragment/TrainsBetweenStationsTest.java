/*
 * Robolectric tests of the trains-between-stations screen. They cover the train list, rerunning a
 * previous search, empty-field and no-train errors, and answers that arrive while the activity is
 * recreated or stopped. search types both stations, clicks continue and runs the services, then
 * returns the fragment now in content_frame. startSearch stops before running services, so a test
 * can change the activity while the request is still waiting.
 */
package com.fensabex.railways.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainsBetweenStationsTest {

    private static MainActivity openTrains() {
        MainActivity activity = AppHost.launch(null);
        AppHost.openDrawerItem(activity, 1);
        return activity;
    }

    private static Fragment search(MainActivity activity, String from, String to) {
        startSearch(activity, from, to);
        AppHost.runStartedServices();
        // Returns the list fragment on success, or the search fragment when a toast or the error
        // dialog stopped the flow.
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void startSearch(MainActivity activity, String from, String to) {
        ((TextView) activity.findViewById(R.id.fromStationCodeAutoCompleteTextView)).setText(from);
        ((TextView) activity.findViewById(R.id.toStationCodeAutoCompleteTextView)).setText(to);
        activity.findViewById(R.id.continueLinearLayoutId).performClick();
    }

    private static List<String> row(MainActivity activity, int i) {
        ListView list = (ListView) activity.findViewById(R.id.trainDetailListViewId);
        // Row texts are built from the adapter and come back in view order, so the assertions
        // depend on that order and on the exact spacing.
        return AppHost.texts(list.getAdapter().getView(i, null, list));
    }

    @Test
    public void listsTheTrainsBetweenTwoStationsAndRunsAPreviousSearchAgain() {
        MainActivity activity = openTrains();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof TrainsBetweenStationsFragment);

        assertTrue(search(activity, "HOWRAH JN - HWH", "NEW DELHI - NDLS") instanceof TrainListDetailFragment);
        assertEquals(Arrays.asList("12301", "HOWRAH RAJDHANI EXPRESS", "Dep: 4:50 PM", "Arr: 10:00 AM",
                "From: HOWRAH JN", "To: NEW DELHI", "All days", "First AC,  2 Tier AC,  3 Tier AC"), row(activity, 0));
        assertEquals(Arrays.asList("12311", "NETAJI EXPRESS", "Dep: 9:55 PM", "Arr: 9:30 PM", "From: HOWRAH JN",
                "To: NEW DELHI", "Mon   Wed   Fri   ", "Sleeper,  3 Tier AC,  2 Tier AC,  General"), row(activity, 1));

        // Back returns to the search screen, where the previous-search button opens a dialog of
        // saved station pairs.
        activity.onBackPressed();
        AppHost.idle();
        activity.findViewById(R.id.previousSearchLinearLayoutId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("HOWRAH JN  to  NEW DELHI", AppHost.texts(
                dialog.getListView().getAdapter().getView(0, null, dialog.getListView())).get(0));
        shadowOf(dialog).clickOnItem(0);
        AppHost.idle();
        // Choosing the saved pair reruns the search, so 12311 is again the second row.
        assertEquals("12311", row(activity, 1).get(0));
    }

    @Test
    public void anAnswerAfterThePhoneTurnsIsDroppedAndOneInTheBackgroundOpensItsTrains() {
        // Starts the server and builds the activity through a controller so the test can recreate,
        // stop and restart it. Services started during setup are run straight after.
        AppHost.startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.runStartedServices();
        AppHost.openDrawerItem(controller.get(), 1);
        // Holds the first fragment so it can still be called after the activity has been recreated
        // below.
        Fragment left = controller.get().getFragmentManager().findFragmentById(R.id.content_frame);

        // no trains, then trains: each answer comes to the screen the turn took away
        for (String to : new String[] {"CHENNAI CENTRAL - MAS", "NEW DELHI - NDLS"}) {
            startSearch(controller.get(), "HOWRAH JN - HWH", to);
            // Recreates the activity after the search starts but before its service runs, so the
            // answer arrives late. For both the no-train and the train answer, the new activity
            // must still show the search screen.
            controller.recreate();
            AppHost.runStartedServices();
            assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.content_frame)
                    instanceof TrainsBetweenStationsFragment);
        }
        // its screen view and event tracking, late too
        AppHost.runWorkers(() -> ((AbstractFragment) left).sendAppViewBuilder("TrainsBetweenStationsFragment"));
        AppHost.runWorkers(() -> ((AbstractFragment) left).sendEventBuilder(new HashMap<String, String>(), left));

        MainActivity activity = controller.get();
        startSearch(activity, "HOWRAH JN - HWH", "NEW DELHI - NDLS");
        // The service runs while the activity is stopped. After restart, resume and idle, the
        // train list must be showing with 12301 first.
        controller.pause().saveInstanceState(new Bundle()).stop();
        AppHost.runStartedServices();
        controller.restart().resume();
        AppHost.idle();
        assertEquals("12301", row(activity, 0).get(0));
    }

    @Test
    public void anEmptyFieldOrNoPreviousSearchGivesAToastAndNoTrainsGivesTheErrorDialog() {
        MainActivity activity = openTrains();

        activity.findViewById(R.id.previousSearchLinearLayoutId).performClick();
        assertEquals(activity.getString(R.string.no_previous_search), ShadowToast.getTextOfLatestToast());
        // An empty destination keeps the search screen and gives the station toast.
        assertTrue(search(activity, "HOWRAH JN - HWH", "") instanceof TrainsBetweenStationsFragment);
        assertEquals(activity.getString(R.string.toast_select_station), ShadowToast.getTextOfLatestToast());

        assertTrue(search(activity, "HOWRAH JN - HWH", "CHENNAI CENTRAL - MAS") instanceof TrainsBetweenStationsFragment);
        // HWH to MAS has no direct trains, so the search screen stays and the error dialog shows
        // this message.
        assertEquals("No direct trains between HWH and MAS",
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }
}
