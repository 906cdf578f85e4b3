package com.qn.device.listener;

/**
 * The parent interface is empty, so these five methods form the whole contract.
 */
public interface QNWspScaleDataListener extends QNScaleDataListener {

    void onMeasureStart();

    String getUserId();

    void onMeasureComplete();

    void onDisconnected();

    void onDataError();
}
