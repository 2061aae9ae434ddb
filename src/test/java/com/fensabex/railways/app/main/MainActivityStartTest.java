package com.fensabex.railways.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.fragment.PnrStatusFragment;
import com.fensabex.railways.app.preferences.RailPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void opensOnThePnrScreenListsTheScreensAndSavesTheStations() {
        MainActivity activity = AppHost.launch(null);

        assertTrue(activity.getCurrentFragment() instanceof PnrStatusFragment);
        assertEquals(11, ((ListView) activity.findViewById(R.id.left_drawer)).getAdapter().getCount());
        RailPreferences preferences = new RailPreferences(activity);
        assertTrue(preferences.isStationsSaved());
        assertTrue(preferences.getStations().contains("HOWRAH JN"));
    }
}
