/*
 * Declares no methods, so BluetoothLeService implementing it gains only the marker type.
 */
package com.belnolix.devicelib.base.control.interfaces;

public interface BleDeviceOperation {



}
