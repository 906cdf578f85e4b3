package com.qn.device.listener;

/**
 * A user-managing scale's listener: the parent's scale events, a measurement's end and the
 * user's registration.
 */
public interface QNUserScaleDataListener extends QNScaleDataListener {

    String getUserId();

    void onMeasureComplete();

    void onUserRegistered();
}
