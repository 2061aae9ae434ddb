/*
 * Checks the three information screens at the end of the drawer. Acknowledgements loads an HTML
 * page into a WebView, help shows the app's name and version and opens the app's page in a store,
 * and feedback builds an email from two text fields. Each test launches a fresh MainActivity.
 * Started intents are read back from Robolectric's record rather than run. checkActivities(true)
 * makes starting an intent that no activity can handle fail, and the app is expected to answer
 * that with a fallback or a toast instead of a crash.
 */
package com.fensabex.railways.app.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.fensabex.railways.AppHost;
import com.fensabex.railways.R;
import com.fensabex.railways.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * These are drawer positions counted from 0, so they must follow the drawer's item order.
     */
    private static final int ACKNOWLEDGEMENTS = 8, HELP = 9, FEEDBACK = 10;

    private static MainActivity open(int item) {
        MainActivity activity = AppHost.launch(null);
        AppHost.openDrawerItem(activity, item);
        return activity;
    }

    /**
     * No idle or service run follows the tap, since sending only starts an activity or shows a
     * toast.
     */
    private static void sendFeedback(MainActivity activity, String subject, String body) {
        ((TextView) activity.findViewById(R.id.emailSubjectTextViewId)).setText(subject);
        ((TextView) activity.findViewById(R.id.emailbodyTextViewId)).setText(body);
        activity.findViewById(R.id.sendEmailLinearLayoutId).performClick();
    }

    @Test
    public void acknowledgementsShowsTheLibrariesPage() {
        MainActivity activity = open(ACKNOWLEDGEMENTS);
        WebView webView = (WebView) activity.findViewById(R.id.webViewId);
        // The page goes in through loadDataWithBaseURL, so the shadow's record of that call holds
        // the content, not a loaded URL.
        assertEquals("text/html", shadowOf(webView).getLastLoadDataWithBaseURL().mimeType);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Retrofit"));
    }

    @Test
    public void helpShowsTheVersionAndRatesInTheWebStoreWithNoStoreApp() {
        MainActivity activity = open(HELP);
        assertEquals("Railways, version 1.0",
                ((TextView) activity.findViewById(R.id.whatsNewHeadingTextViewId)).getText().toString());

        // a browser but no store app
        String webStore = "https://play.google.com/store/apps/details?id=com.fensabex.railways";
        // Only the web address gets a handler. With activity checks on, any other view intent
        // fails to resolve, and the started activity must carry the web address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(webStore)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateAppLinearLayoutId).performClick();
        assertEquals(webStore, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackSendsTheEmailIntent() {
        MainActivity activity = open(FEEDBACK);
        sendFeedback(activity, "Fares", "Please add tatkal fares");
        // The started activity wraps the send intent in EXTRA_INTENT, so the fields are read from
        // the inner intent.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The recipients are an array holding exactly one address.
        assertArrayEquals(new String[]{"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Fares", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Please add tatkal fares", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackWithAnEmptyFieldOrNoEmailAppGivesAToast() {
        MainActivity activity = open(FEEDBACK);
        // The empty subject is caught first, and the empty body is checked only once a subject is
        // present.
        sendFeedback(activity, "", "Please add tatkal fares");
        assertEquals("Please enter a subject", ShadowToast.getTextOfLatestToast());
        sendFeedback(activity, "Fares", "");
        assertEquals("Please enter your message", ShadowToast.getTextOfLatestToast());

        // No activity is registered for the send intent, so starting it fails with checks on, and
        // the app must show a toast instead of crashing.
        shadowOf(activity.getApplication()).checkActivities(true);
        sendFeedback(activity, "Fares", "Please add tatkal fares");
        assertEquals("No email app is installed", ShadowToast.getTextOfLatestToast());
    }
}
