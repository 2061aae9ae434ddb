/*
 * Launches MainActivity through AppHost and checks what a first start does: the PNR screen comes
 * up first, the drawer lists the screens, and the station list is saved to RailPreferences. The
 * second test walks through the intro showcase and the what's-new dialog, opens two screens from
 * the drawer, and backs out of one. It then launches again in the same test to check that neither
 * intro comes back, so it depends on what the first launch stored.
 */
package com.fensabex.railways.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import android.widget.ListView;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.fragment.PnrStatusFragment;
import com.fensabex.railways.app.fragment.SeatAvailabilityFragment;
import com.fensabex.railways.app.fragment.TrainsBetweenStationsFragment;
import com.fensabex.railways.app.preferences.RailPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void opensOnThePnrScreenListsTheScreensAndSavesTheStations() {
        // A null intent is the plain start; PnrAlertsTest passes a notification's saved intent
        // here instead.
        MainActivity activity = AppHost.launch(null);

        assertTrue(activity.getCurrentFragment() instanceof PnrStatusFragment);
        // The count of 11 fixes the number of drawer entries, so adding or removing a screen means
        // changing this number.
        assertEquals(11, ((ListView) activity.findViewById(R.id.left_drawer)).getAdapter().getCount());
        RailPreferences preferences = new RailPreferences(activity);
        assertTrue(preferences.isStationsSaved());
        assertTrue(preferences.getStations().contains("HOWRAH JN"));
    }

    @Test
    public void introThenWhatsNewShowOnlyOnce_drawerOpensScreens_backPopsThem() {
        MainActivity activity = AppHost.launch(null);
        // On a first run the showcase is up; clicking it leads to the what's-new dialog, which is
        // read back as the most recent AlertDialog.
        assertTrue(activity.showcaseView.isShowing());
        activity.onClick(activity.showcaseView);
        AlertDialog whatsNew = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(whatsNew.isShowing());
        whatsNew.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        // Opening item 1 and then item 2 leaves item 1 on the back stack, so one back press
        // returns to it and the activity does not finish.
        AppHost.openDrawerItem(activity, 1);
        AppHost.openDrawerItem(activity, 2);
        assertTrue(activity.getCurrentFragment() instanceof SeatAvailabilityFragment);
        assertEquals(activity.getString(R.string.seat_availability_label), activity.getActionBar().getTitle());
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(activity.getCurrentFragment() instanceof TrainsBetweenStationsFragment);
        assertFalse(activity.isFinishing());

        // The relaunch has no showcase, and the latest dialog is still the old object, so no new
        // what's-new dialog was built.
        MainActivity relaunched = AppHost.launch(null);
        assertNull(relaunched.showcaseView);
        assertSame(whatsNew, ShadowAlertDialog.getLatestAlertDialog());
    }
}
