package com.belnolix.devicelib.utils.timerEvent;

/**
 * Called when a timer of the device library (an ack or connection timeout) fires.
 */
public interface TimerEventCallback {

    void onTrigger();
}
