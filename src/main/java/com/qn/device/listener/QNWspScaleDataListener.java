package com.qn.device.listener;

/**
 * A WSP scale's listener: the parent's scale events, a measurement's course, the user's
 * registration, the scale's reset and the serial number and location of its bow.
 */
public interface QNWspScaleDataListener extends QNScaleDataListener {

    void onMeasureStart();

    String getUserId();

    void onMeasureComplete();

    void onDisconnected();

    void onDataError();

    void onWspUserRegistered();

    void onResetResult();

    void onGetBowSn();

    void onGetBowLocation();
}
