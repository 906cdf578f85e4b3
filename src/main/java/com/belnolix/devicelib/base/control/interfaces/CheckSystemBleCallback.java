/*
 * Adapter-state listener held in BleScanner's callback set and called from its
 * notifyBluetoothState.
 */
package com.belnolix.devicelib.base.control.interfaces;

public interface CheckSystemBleCallback {

    public void onBluetoothOff();

    /**
     * 蓝牙是否打开的回调
     * @param isOpen 打开标志
     */
    public void onBluetoothChecked(boolean isOpen);
}
