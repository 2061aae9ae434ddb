/*
 * Drives the cancelled-trains and rescheduled-trains screens the way a user would, under
 * Robolectric. Each test launches MainActivity, opens a drawer item, ticks a day and taps the
 * get-trains button, then serves the request through AppHost.runStartedServices so the list fills
 * from the server AppHost started. The assertions then read back row texts, toasts, dialogs or the
 * detail screen. getTrainsWithNoNetwork points the API URL property at an address where nothing
 * answers for one request and restores it, so later requests in the same test reach the server
 * again.
 */
package com.fensabex.railways.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.RadioButton;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CancelledAndRescheduledTrainsTest {

    /**
     * These are drawer positions, counted from 0 as openDrawerItem expects, so they must follow
     * the drawer's item order.
     */
    private static final int CANCELLED = 6, RESCHEDULED = 7;

    /**
     * Every call launches a fresh MainActivity, so a test that calls it twice works on two
     * separate activities.
     */
    private static MainActivity open(int item) {
        MainActivity activity = AppHost.launch(null);
        AppHost.openDrawerItem(activity, item);
        return activity;
    }

    /**
     * The order matters. The day is ticked before the tap so that the request carries it, and the
     * request is served only once runStartedServices runs. The list is looked up after that, so it
     * reflects the response.
     */
    private static ListView getTrains(MainActivity activity, int dayRadioButtonId, int listId) {
        ((RadioButton) activity.findViewById(dayRadioButtonId)).setChecked(true);
        activity.findViewById(R.id.getTrainsLinearLayoutId).performClick();
        AppHost.runStartedServices();
        return (ListView) activity.findViewById(listId);
    }

    /**
     * Passing a null convertView builds a fresh row from the adapter's data. AppHost.texts leaves
     * out empty and hidden views.
     */
    private static List<String> row(ListView list, int i) {
        return AppHost.texts(list.getAdapter().getView(i, null, list));
    }

    @Test
    public void listsTodaysCancelledTrainsAgainOnReturnToTheScreen() {
        MainActivity activity = open(CANCELLED);
        ListView list = getTrains(activity, R.id.todayRadioButtonId, R.id.cancelledTrainsListViewId);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(Arrays.asList("12311", "NETAJI EXPRESS", "HOWRAH JN to NEW DELHI"), row(list, 0));
        assertEquals(Arrays.asList("12302", "NEW DELHI RAJDHANI EXPRESS", "KANPUR CENTRAL to HOWRAH JN"), row(list, 1));

        // Going to the rescheduled screen and pressing back returns to the cancelled screen. The
        // idle lets the back step finish before the trains are asked for again, and the count must
        // still be 2.
        AppHost.openDrawerItem(activity, RESCHEDULED);
        activity.onBackPressed();
        AppHost.idle();
        assertEquals(2, getTrains(activity, R.id.todayRadioButtonId, R.id.cancelledTrainsListViewId).getCount());
    }

    @Test
    public void listsTomorrowsRescheduledTrainsAndShowsOne() {
        MainActivity activity = open(RESCHEDULED);
        ListView list = getTrains(activity, R.id.tomorrowRadioButtonId, R.id.rescheduledTrainsListViewId);
        assertEquals(Arrays.asList("12301", "HOWRAH RAJDHANI EXPRESS", "HOWRAH JN to NEW DELHI"), row(list, 0));

        // This taps position 1, the second row, which replaces the list with that train's detail
        // screen in content_frame.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        AppHost.idle();
        // 12302 leaves NEW DELHI at 16:55 tomorrow, 45 minutes late
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("d-MMM-yyyy", Locale.ENGLISH)).toUpperCase();
        // The expected date is built the way the screen prints it: the day without a leading zero,
        // the English month abbreviation in capitals, and a four-digit year. Both the departure
        // date and the arrival date are tomorrow.
        assertEquals(Arrays.asList("12302", "NEW DELHI RAJDHANI EXPRESS", "NEW DELHI", "HOWRAH JN", tomorrow, tomorrow, "00:45 hr"),
                AppHost.texts(activity.findViewById(R.id.content_frame)));
    }

    @Test
    public void aDayWithNoneGivesAToastAndAFailedRequestTheErrorDialogAndCanBeRetried() {
        MainActivity cancelled = open(CANCELLED);
        getTrains(cancelled, R.id.yesterdayRadioButtonId, R.id.cancelledTrainsListViewId);
        assertEquals("No cancelled trains for the selected day", ShadowToast.getTextOfLatestToast());
        // An empty day must give only the toast, with no error dialog. Only the failed request
        // below raises one.
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        getTrainsWithNoNetwork(cancelled, R.id.cancelledTrainsListViewId);
        // With the URL restored, the same screen lists today's two trains again, so a failure does
        // not block a retry.
        assertEquals(2, getTrains(cancelled, R.id.todayRadioButtonId, R.id.cancelledTrainsListViewId).getCount());

        // A second activity is launched for the rescheduled screen, and the cancelled one is left
        // as it is.
        MainActivity activity = open(RESCHEDULED);
        getTrains(activity, R.id.yesterdayRadioButtonId, R.id.rescheduledTrainsListViewId);
        assertEquals("No rescheduled trains for the selected day", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());

        getTrainsWithNoNetwork(activity, R.id.rescheduledTrainsListViewId);
        assertEquals(1, getTrains(activity, R.id.todayRadioButtonId, R.id.rescheduledTrainsListViewId).getCount());
    }

    /** Asks for today's trains with no network: nothing answers at the API's address. */
    private static void getTrainsWithNoNetwork(MainActivity activity, int listId) {
        // This is the URL AppHost.startServer put in the property, saved so it can be put back.
        String url = System.getProperty("rail.api.url");
        System.setProperty("rail.api.url", "http://127.0.0.1:1");
        getTrains(activity, R.id.todayRadioButtonId, listId);
        // The property is restored right after the request, so the next getTrains in the test
        // reaches the server.
        System.setProperty("rail.api.url", url);
        assertEquals(activity.getString(R.string.network_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
