package com.fensabex.railways;

import com.fensabex.railways.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host: `mvn -B -q test -Dtest=StartApp` launches MainActivity against the
 * stand-in server and prints what the screen shows. Normal test runs leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = AppHost.launch(null);
        // Printed, not asserted, so this run fails only if the launch itself throws.
        System.out.println(AppHost.describe(activity));
    }
}
