/*
 * Receives a device scan's start and stop, each found device, and failures as integer codes.
 */
package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;

public interface QNBleDeviceDiscoveryListener {

    void onScanStarted();

    void onScanStopped();

    void onDeviceFound(QNBleDevice qnBleDevice);

    void onScanError(int errorCode);
}
