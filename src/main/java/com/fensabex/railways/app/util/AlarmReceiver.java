package com.fensabex.railways.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensabex.railways.app.presenters.AlarmReceiverPresenter;

/**
 * Receives the PNR alert alarm and checks each scheduled PNR in turn.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmReceiverPresenter alarmReceiverPresenter = new AlarmReceiverPresenter();
        // The list is loaded before the command starts, since the command works through the loaded
        // list.
        alarmReceiverPresenter.loadScheduledPnrList();
        alarmReceiverPresenter.initiatePnrCommand();
    }
}
