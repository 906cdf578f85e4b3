/*
 * Scan result entity that BleScanner builds and hands to BleScanCallBack listeners; it declares no
 * fields.
 */
package com.belnolix.devicelib.base.control.entity;

public class BluetoothBean {
    public BluetoothBean() {
    }

    public BluetoothBean(int value) {
    }
}
