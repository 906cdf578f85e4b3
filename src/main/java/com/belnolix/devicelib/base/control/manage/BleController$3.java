/*
 * Timer callback that reads BleController's shared initialState constant each time it is
 * triggered.
 */
package com.belnolix.devicelib.base.control.manage;

import com.belnolix.devicelib.utils.timerEvent.TimerEventCallback;

class BleController$3 implements TimerEventCallback {
    @Override
    public final void onTrigger() {
        int state = BleController.initialState;
        throw null;
    }
}
