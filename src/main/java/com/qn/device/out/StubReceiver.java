/*
 * A broadcast receiver with no state; its onReceive returns without effect only when the intent is
 * null.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StubReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any received intent ends in a NullPointerException.
        if (intent != null) {
            throw null;
        }
    }
}
