/*
 * Listener for scan results, called by ScanResultRunnable on the main thread for each hit
 * BleScanner posts.
 */
package com.belnolix.devicelib.base.control.interfaces;

import com.belnolix.devicelib.base.control.entity.BluetoothBean;

public interface BleScanCallBack{
    /**
     * 扫描结果的回调
     *
     * @param result 回调数据
     */
    void onScanResult(BluetoothBean result);

}
