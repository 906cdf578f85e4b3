/*
 * Gathers the controller-side and protocol-side callback and operation interfaces into one class,
 * so a single object can be passed to both sides.
 */
package com.belnolix.devicelib.base.dispatcher;

import com.belnolix.devicelib.base.control.interfaces.CheckSystemBleCallback;
import com.belnolix.devicelib.base.control.interfaces.ControllerOperation;
import com.belnolix.devicelib.base.control.interfaces.DataChangeCallBack;
import com.belnolix.devicelib.base.control.interfaces.DeviceStateChangeCallback;
import com.belnolix.devicelib.base.protocol.interfaces.GetDeviceVersionCallback;
import com.belnolix.devicelib.base.protocol.interfaces.ProtocolDataCallback;
import com.belnolix.devicelib.base.protocol.interfaces.ProtocolOperation;

public class Dispatcher implements
        ControllerOperation, CheckSystemBleCallback, DeviceStateChangeCallback,
        DataChangeCallBack,
        ProtocolOperation, ProtocolDataCallback,
        GetDeviceVersionCallback{

    /**
     * The three overrides are final, so a subclass cannot replace the Bluetooth-off,
     * Bluetooth-checked or protocol-data handlers; their bodies are empty, so these calls return
     * at once.
     */
    @Override
    public final void onBluetoothOff() {

    }

    @Override
    public final void onBluetoothChecked(boolean isSystemBleOn) {

    }

    @Override
    public final void onProtocolData(int typeCode, int actionCode, Object data) {

    }
}
