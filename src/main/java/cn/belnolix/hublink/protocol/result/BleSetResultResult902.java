/*
 * Holds a hub reply to a BLE setting request: the UUID it concerns and an integer bleSetResult
 * code. toString prints both before the Result902 header.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class BleSetResultResult902 extends Result902 implements Serializable {
    public String uuid;
    public int bleSetResult;


    public BleSetResultResult902() {
    }

    public BleSetResultResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }

    @Override
    public final String toString() {
        return "BleSetResultResult902{" +
                "uuid='" + uuid + '\'' +
                ", bleSetResult=" + bleSetResult +
                "} " + super.toString();
    }
}
