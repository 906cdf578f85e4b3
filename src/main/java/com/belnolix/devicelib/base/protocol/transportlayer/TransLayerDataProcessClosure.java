/*
 * Package-private TimerEventCallback implementation supplying the onTrigger method that its
 * interface declares.
 */
package com.belnolix.devicelib.base.protocol.transportlayer;

import com.belnolix.devicelib.utils.timerEvent.TimerEventCallback;

class TransLayerDataProcessClosure implements TimerEventCallback {

    @Override
    public final void onTrigger() {
        throw null;
    }
}
