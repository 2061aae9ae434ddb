/*
 * Robolectric tests of the PNR status screen. Each test types a PNR, taps the status button and
 * runs the started request, then checks the result screen, a toast, the previous-search dialog or
 * the error dialog. The helpers are static and take the activity, reading the current fragment and
 * its texts from content_frame. The unreachable-server case points the system property
 * rail.api.url at port 1 on loopback and sets it back in a finally block.
 */
package com.fensabex.railways.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PnrStatusTest {

    /** Types the PNR on the PNR screen, taps the status button and runs the request. */
    private static void lookUp(MainActivity activity, String pnr) {
        ((EditText) activity.findViewById(R.id.pnrEditText)).setText(pnr);
        activity.findViewById(R.id.pnrStatusLinearLayoutId).performClick();
        // Runs the request service so the result screen or the error dialog is showing before the
        // caller asserts.
        AppHost.runStartedServices();
    }

    private static boolean spinnerShowing() {
        // Goes through every dialog Robolectric has recorded and reports true only if a
        // ProgressDialog is still showing. The tests use it to check that the spinner closes after
        // both success and failure.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Opens the PNR screen from the drawer. */
    private static void openPnrScreen(MainActivity activity) {
        // Drawer item 0 is the PNR screen. The tests go back through it after a result, because
        // lookUp finds its views in the activity.
        AppHost.openDrawerItem(activity, 0);
    }

    private static Object current(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static List<String> screen(MainActivity activity) {
        return AppHost.texts(activity.findViewById(R.id.content_frame));
    }

    @Test
    public void aTenDigitPnrShowsItsTrainJourneyAndPassengers() {
        MainActivity activity = AppHost.launch(null);
        lookUp(activity, "2415839276");

        assertTrue(current(activity) instanceof PnrStatusResultFragment);
        List<String> texts = screen(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("2415839276", "12301", "HOWRAH JN", "NEW DELHI",
                "1", "B2,34,GN", "CNF", "2", "B2,35,GN")));
        assertFalse(spinnerShowing());
    }

    @Test
    public void emptyAndShortPnrsGiveToastsAndPreviousSearchesLookUpAgain() {
        MainActivity activity = AppHost.launch(null);
        activity.findViewById(R.id.previousSearchLinearLayoutId).performClick();
        // No lookup has been made yet, so there is no saved search and only a toast appears.
        assertEquals(activity.getString(R.string.no_previous_search), ShadowToast.getTextOfLatestToast());

        lookUp(activity, "");
        assertEquals(activity.getString(R.string.toast_valid_pnr), ShadowToast.getTextOfLatestToast());
        lookUp(activity, "24158");
        assertEquals(activity.getString(R.string.toast_pnr_less_than_ten), ShadowToast.getTextOfLatestToast());
        // Neither the empty nor the five-digit PNR may start the request: Robolectric's queue of
        // started services must be empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        lookUp(activity, "2415839276");
        openPnrScreen(activity);
        lookUp(activity, "4630871925");
        openPnrScreen(activity);
        activity.findViewById(R.id.previousSearchLinearLayoutId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Row 0 of the previous-search dialog is expected to show the first PNR looked up, and the
        // dialog lists both searches.
        assertEquals("2415839276", ((TextView) dialog.getListView().getAdapter()
                .getView(0, null, dialog.getListView()).findViewById(R.id.fromAndToStationTextViewId)).getText().toString());
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // Choosing row 1 reruns the second PNR, and its result is expected to contain "RAC : 7".
        shadowOf(dialog).clickOnItem(1);
        AppHost.runStartedServices();
        assertTrue(screen(activity).contains("RAC : 7"));
    }

    @Test
    public void anUnknownPnrAndAnUnreachableServerShowTheErrorDialog() {
        MainActivity activity = AppHost.launch(null);
        lookUp(activity, "1234567890");
        assertTrue(current(activity) instanceof PnrStatusFragment);
        assertEquals("Invalid PNR. Please enter a valid PNR", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Keeps the old value so the finally block can put it back even if lookUp throws, which
        // keeps later tests on the normal server.
        String url = System.getProperty("rail.api.url");
        System.setProperty("rail.api.url", "http://127.0.0.1:1");
        try {
            lookUp(activity, "2415839276");
        } finally {
            System.setProperty("rail.api.url", url);
        }
        assertEquals(activity.getString(R.string.network_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // After the network error the search screen stays and the spinner is gone.
        assertTrue(current(activity) instanceof PnrStatusFragment);
        assertFalse(spinnerShowing());
    }
}
