/*
 * Serves as the abstract base for device managers. It implements the Bluetooth check, device
 * state, version and protocol-data callbacks, and forwards the Bluetooth-check events to the
 * registered listeners.
 */
package com.belnolix.devicelib.base.api;

import com.belnolix.devicelib.base.api.interfaces.ManageOperation;
import com.belnolix.devicelib.base.control.interfaces.CheckSystemBleCallback;
import com.belnolix.devicelib.base.control.interfaces.DeviceStateChangeCallback;
import com.belnolix.devicelib.base.protocol.interfaces.GetDeviceVersionCallback;
import com.belnolix.devicelib.base.protocol.interfaces.ProtocolDataCallback;
import com.belnolix.devicelib.base.protocol.interfaces.ProtocolOperation;

import java.util.HashSet;
import java.util.Iterator;

public abstract class Manager implements CheckSystemBleCallback, ManageOperation, DeviceStateChangeCallback, GetDeviceVersionCallback
        , ProtocolDataCallback, ProtocolOperation {

    /**
     * Entries are cast to CheckSystemBleCallback when events fire, so any other type causes
     * ClassCastException. Null entries are skipped, and the set keeps each listener once, in
     * unspecified order.
     */
    public final HashSet listeners = new HashSet();

    public Manager() {
        new HashSet();
        new HashSet();
        throw new NullPointerException();
    }

    @Override
    public void onBluetoothOff() {
        Iterator iterator = listeners.iterator();
        while(iterator.hasNext()) {
            CheckSystemBleCallback listener = (CheckSystemBleCallback)iterator.next();
            if(listener != null){
                listener.onBluetoothOff();
            }
        }
    }

    @Override
    public void onBluetoothChecked(boolean openBluetooth) {
        // Passes openBluetooth unchanged to each listener, in the same way as onBluetoothOff.
        Iterator iterator = listeners.iterator();
        while(iterator.hasNext()) {
            CheckSystemBleCallback listener = (CheckSystemBleCallback)iterator.next();
            if(listener != null){
                listener.onBluetoothChecked(openBluetooth);
            }
        }
    }
}
