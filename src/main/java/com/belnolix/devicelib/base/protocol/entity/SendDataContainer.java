/*
 * Outgoing buffer that adds an acknowledgement flag, false by default.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class SendDataContainer extends DataContainer{

    public boolean isNeedAck = false;

    @Override
    public final String toString() {
        // isNrt is printed as the literal false, and the byte list is not printed.
        return "SendDataContainer{" +
                "isNrt=" + false +
                ", isNeedAck=" + isNeedAck +
                '}';
    }
}
