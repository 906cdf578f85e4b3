package com.qn.device.listener;

/**
 * The parent interface is empty, so these two methods form the whole contract.
 */
public interface QNUserScaleDataListener extends QNScaleDataListener {

    String getUserId();

    void onMeasureComplete();
}
