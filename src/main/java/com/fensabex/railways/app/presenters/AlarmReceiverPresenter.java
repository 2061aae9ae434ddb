/*
 * Checks the status of each scheduled PNR in turn and posts a notification for each result.
 * loadScheduledPnrList copies the stored PNRs into a queue. initiatePnrCommand sends a request for
 * the head of the queue, with this presenter as the listener. A result arrives either through
 * onSuccess or, on failure, through onEventMainThread on the shared EventBus. Both handlers drop
 * the head, clear the stored check time and start the next request, so the queue drains one PNR
 * per response. loadScheduledPnrList has to run before the queue is used.
 */
package com.fensabex.railways.app.presenters;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.fensabex.railways.R;
import com.fensabex.railways.app.events.AppEvents;
import com.fensabex.railways.app.fragment.PnrStatusResultFragment;
import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.main.MainActivity;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.listener.PnrServiceResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.PnrResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.inject.Inject;

public class AlarmReceiverPresenter extends BaseFragmentPresenter implements PnrServiceResponseListener {
    /**
     * Queue of PNRs still to check; index 0 is the one whose request is in flight.
     */
    private ArrayList<String> scheduledPnrList;
    /**
     * Set when this presenter's own PNR check fails, so a FailureEvent that another presenter posts
     * on the shared bus is not taken for it.
     */
    private boolean pnrCheckFailed;
    @Inject
    IntentCreator intentCreator;
    @Inject
    IndianRailServiceRequest request;
    @Inject
    Context context;
    @Inject
    EventBus bus;

    public AlarmReceiverPresenter() {
        registerBus();
    }

    /**
     * Registers only when the bus is already injected and this object isn't yet a subscriber, so a
     * second call doesn't register it twice.
     */
    private void registerBus() {
        if (bus != null && !bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    /**
     * BasePresenter calls this only when this presenter's own request fails, just before it posts
     * the FailureEvent; there is no spinner to hide.
     */
    @Override
    protected void dismissProgressSpinner() {
        pnrCheckFailed = true;
    }

    /**
     * Replaces any earlier queue with a fresh copy of the scheduled PNRs, in the order the
     * superclass returns them.
     */
    public void loadScheduledPnrList() {
        String[] pnrs = super.getScheduledPnr();
        scheduledPnrList = new ArrayList<>();
        scheduledPnrList.addAll(Arrays.asList(pnrs));
    }

    /**
     * Does nothing once the queue is empty, which ends the chain started after
     * loadScheduledPnrList.
     */
    public void initiatePnrCommand() {
        if (scheduledPnrList.size() > 0) {
            request.setPnr(scheduledPnrList.get(0));
            request.setListener(this);
            intentCreator.initiateCommand(RequestType.PNR, request);
        }
    }

    /**
     * Ignores a response that arrives when the queue is empty. A notification is built only if the
     * response has at least one passenger, but the PNR is dropped and the next one started either
     * way.
     */
    @Override
    public void onSuccess(PnrResponse pnrResponse) {
        if (scheduledPnrList.size() > 0) {
            getPreferences().deleteSharedPrefs(RailConstants.SCHEDULED_DATE_AND_TIME);
            scheduledPnrList.remove(0);
            // The next request is started here, before the notification work, so the queue moves
            // on whether or not this response has passengers.
            initiatePnrCommand();
            if (pnrResponse != null && pnrResponse.result.passengers != null && pnrResponse.result.passengers.size() > 0) {
                String pnrResponseString = convertResponseToString(pnrResponse);
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle bundle = new Bundle();
                bundle.putString(RailConstants.BUNDLE_RESPONSE, pnrResponseString);
                bundle.putString(RailConstants.NOTIFICATION_ACTION, PnrStatusResultFragment.class.getName());
                // A random action makes each intent distinct, so PendingIntents for different PNRs
                // don't match one another and each notification keeps its own response extras.
                intent.setAction(String.valueOf(Math.random()));
                intent.putExtras(bundle);
                String notificationMessage = getPnrConfirmation();
                String title = context.getString(R.string.pnr_status_notification_title);
                notify(title, notificationMessage, intent);
            }
        }
    }

    private String getPnrConfirmation() {
        return context.getString(R.string.pnr_notification_message);
    }

    /**
     * Also receives FailureEvents posted by BasePresenter.onError, which carry no PNR. Those of
     * other presenters are left alone.
     */
    public void onEventMainThread(AppEvents.FailureEvent event) {
        // Acts only after this presenter's own request failed, and resets the flag so that the
        // next failure has to set it again.
        if (pnrCheckFailed && scheduledPnrList.size() > 0) {
            pnrCheckFailed = false;
            getPreferences().deleteSharedPrefs(RailConstants.SCHEDULED_DATE_AND_TIME);
            scheduledPnrList.remove(0);
            initiatePnrCommand();
            // event.getPnr() is null for FailureEvents built by onError, which carry only a
            // message.
            String notificationTitle = context.getString(R.string.pnr_status_failed, event.getPnr());
            String notificationMessage = event.getError();
            notify(notificationTitle, notificationMessage);
        }
    }

    private void notify(String title, String notificationMessage) {
        setupNotification(title, notificationMessage);
    }

    private void notify(String title, String message, Intent intent) {
        setupNotification(title, message, intent);
    }

    private void setupNotification(String title, String notificationMessage) {
        // The request code follows the current time so each PendingIntent is a separate one;
        // FLAG_CANCEL_CURRENT cancels any matching earlier one.
        int requestID = (int) System.currentTimeMillis();
        NotificationManager notificationmanager =
                (NotificationManager)
                        context.getSystemService(
                                Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, requestID, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.launch_icon)
                .setTicker(context.getString(R.string.pnr_status_label))
                .setAutoCancel(true)
                .setContentTitle(title).setContentIntent(resultPendingIntent);
        if (!TextUtils.isEmpty(notificationMessage)) {
            builder.setContentText(notificationMessage);
        }
        // The id is random between 0 and 999, so notifications usually stack; a repeated id
        // replaces the earlier notification with that id.
        notificationmanager.notify(new Random().nextInt(1000), builder.build());
    }

    private void setupNotification(String title, String notificationMessage, Intent intent) {
        int requestID = (int) System.currentTimeMillis();
        NotificationManager notificationmanager =
                (NotificationManager)
                        context.getSystemService(
                                Context.NOTIFICATION_SERVICE);
        // FLAG_UPDATE_CURRENT keeps a matching PendingIntent but puts this intent's extras into
        // it.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, requestID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.launch_icon)
                .setTicker(context.getString(R.string.pnr_status_label))
                .setAutoCancel(true)
                .setContentTitle(title).setContentIntent(resultPendingIntent);
        if (!TextUtils.isEmpty(notificationMessage)) {
            builder.setContentText(notificationMessage);
        }
        notificationmanager.notify(new Random().nextInt(1000), builder.build());
    }

}
