/*
 * Abstract base for protocol handlers that take protocol-data, data-change and device-version
 * callbacks; only subclasses can be created.
 */
package com.belnolix.devicelib.base.protocol;

import com.belnolix.devicelib.base.control.interfaces.DataChangeCallBack;
import com.belnolix.devicelib.base.protocol.interfaces.GetDeviceVersionCallback;
import com.belnolix.devicelib.base.protocol.interfaces.ProtocolDataCallback;

public abstract class CommonProtocol
        implements ProtocolDataCallback, DataChangeCallBack, GetDeviceVersionCallback {

    @Override
    public void onProtocolData(int action, int code, Object data) {
        // Only action 5 is examined; every other action leaves the switch without any effect.
        switch (action) {
            case 5: // connection state
                // The value is unboxed only when the code is 1 and the payload is an Integer; a
                // null payload fails instanceof and is skipped.
                if (code == 1 && data instanceof Integer) {
                    int isConnect = (int) data;

                }
                break;
        }
    }


    /**
     * Final, so subclasses cannot change it; it returns true for any address and bytes, including
     * null.
     */
    public final boolean sendCommand(String bluetooth, byte[] commandBytes) {
        return true;

    }


}
