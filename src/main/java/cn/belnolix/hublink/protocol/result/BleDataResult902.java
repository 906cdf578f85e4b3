/*
 * Holds a BLE payload relayed by a hub as a UUID string plus raw bleMessage bytes on top of the
 * Result902 header.
 */
package cn.belnolix.hublink.protocol.result;

import cn.belnolix.hublink.utils.HexUtil;

import java.io.Serializable;

public class BleDataResult902 extends Result902 implements Serializable {

    public String uuid;
    public byte[] bleMessage;


    public BleDataResult902() {
    }

    public BleDataResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }

    @Override
    public final String toString() {
        // The message bytes are rendered as hex through HexUtil.toHex, and the base header text
        // follows.
        return "BleDataResult902{" +
                "uuid='" + uuid + '\'' +
                ", bleMessage=" + HexUtil.toHex(bleMessage) +
                "} " + super.toString();
    }
}
