package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;

/**
 * Common supertype of QNUserScaleDataListener and QNWspScaleDataListener: told of the events and
 * state of the scale being measured with and of each finished measurement.
 */
public interface QNScaleDataListener {

    void onScaleEventChange(QNBleDevice device);

    void onScaleStateChange(QNBleDevice device);

    void onGetScaleData(QNBleDevice device, QNScaleData data);
}
