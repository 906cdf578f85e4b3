/*
 * A broadcast receiver that ignores null intents and, for any other intent, writes one fixed error
 * line through QNBleLogger without reading the intent's action or extras.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.qnble.utils.QNBleLogger;

import sdk.nit.LogFormat;

public class OtaEventReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        QNBleLogger.logError(LogFormat.format("QNBleOTAEventReceiver", "当前device为null"));
    }
}
