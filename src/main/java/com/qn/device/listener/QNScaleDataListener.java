package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleStoreData;

import java.util.List;

/**
 * Common supertype of QNUserScaleDataListener and QNWspScaleDataListener: told of the events and
 * state of the scale being measured with, of each finished measurement and of the measurements
 * the scale stored while no phone was connected.
 */
public interface QNScaleDataListener {

    void onScaleEventChange(QNBleDevice device);

    void onScaleStateChange(QNBleDevice device);

    void onGetScaleData(QNBleDevice device, QNScaleData data);

    default void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedDataList) {
    }
}
