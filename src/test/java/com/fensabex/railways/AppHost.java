package com.fensabex.railways;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fensabex.railways.app.helper.RailwayServiceHelper;
import com.fensabex.railways.app.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.RailApiServer;

/**
 * Does what a phone does for the app under Robolectric: the stand-in rail API, the launch of
 * MainActivity, and the run of each service the app starts, on its worker thread.
 */
public final class AppHost {

    private static RailApiServer server;

    private AppHost() {
    }

    /**
     * One server per JVM, shared by every test and never stopped here.
     */
    public static synchronized void startServer() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port. The app's requests go to whatever
                // rail.api.url holds when they are made, which the no-network test depends on.
                server = RailApiServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("rail.api.url", server.url());
        }
    }

    /** Starts MainActivity with the given intent (null for a plain launch) and runs its requests. */
    public static MainActivity launch(Intent intent) {
        startServer();
        ActivityController<MainActivity> controller = intent == null
                ? Robolectric.buildActivity(MainActivity.class)
                : Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity activity = controller.setup().get();
        runStartedServices();
        return activity;
    }

    /** Runs every service intent the app has started, waits for its worker and idles the UI. */
    public static void runStartedServices() {
        idle();
        Intent intent;
        // Asked again after each run, so services started by a service being run are run too.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Intent started = intent;
            runWorkers(() -> Robolectric.buildService(RailwayServiceHelper.class, started).create().startCommand(0, 1));
            idle();
        }
    }

    /** Runs the starter and waits for the threads it starts; one that crashes, as it would the app, fails. */
    public static void runWorkers(Runnable starter) {
        // Any thread that exists after the starter but not before is joined, up to 20 s each. A
        // thread still running after that is left running.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // While the starter runs, a worker's uncaught exception is recorded instead of only
        // printed. The previous handler comes back in finally, even on interrupt.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            starter.run();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread)) {
                    thread.join(20000);
                }
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        if (!crashes.isEmpty()) {
            // Only the first crash becomes the cause. Later ones are dropped.
            throw new AssertionError("A worker thread crashed", crashes.get(0));
        }
    }

    /**
     * Runs what the UI thread has due. The framework's clock first catches up with the app's, as
     * on a phone where both read one clock; it stands still while the tasks run, so it is set a
     * little ahead.
     */
    public static void idle() {
        // Set 10 s ahead of the wall clock, so tasks posted with a delay under about 10 s come due
        // in this idle.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 10000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen of the drawer's item at the position, as a tap on that item does. */
    public static void openDrawerItem(Activity activity, int position) {
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // A new row view is built for the click, not the one on screen.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        idle();
    }

    /** The texts shown in a view and its children, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are GONE or INVISIBLE are skipped together with their children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** What the screen shows: the action bar's title, the screen's texts and the drawer's items. */
    public static String describe(Activity activity) {
        StringBuilder screen = new StringBuilder();
        screen.append("Title: ").append(activity.getActionBar().getTitle()).append('\n');
        screen.append("Screen: ").append(texts(activity.findViewById(R.id.content_frame))).append('\n');
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            items.add(texts(drawer.getAdapter().getView(i, null, drawer)).toString());
        }
        screen.append("Drawer: ").append(items).append('\n');
        return screen.toString();
    }
}
