/*
 * Carries one scan result from BleScanner to the main thread: BleScanner posts it to its
 * main-looper handler, and run passes the bean to the scanner's current listener if one is set.
 */
package com.belnolix.devicelib.base.control.manage;

import com.belnolix.devicelib.base.control.entity.BluetoothBean;
import com.belnolix.devicelib.base.control.interfaces.BleScanCallBack;

class ScanResultRunnable implements Runnable {
    public ScanResultRunnable(BleScanner scanner, BluetoothBean bean) {
        this.scanner = scanner;
        this.bean = bean;
    }

    @Override
    public final void run() {
            BleScanCallBack callBack = this.scanner.scanCallBack;
            if(callBack != null) {
                callBack.onScanResult(this.bean);
            }


    }
   public final BleScanner scanner;
    public final BluetoothBean bean;
}
