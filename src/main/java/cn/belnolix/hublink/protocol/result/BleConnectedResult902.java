/*
 * Holds the outcome of a BLE connection attempt reported by a hub as one connectResult code on the
 * Result902 header, printed before the base fields.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class BleConnectedResult902 extends Result902 implements Serializable {

    public int connectResult;


    public BleConnectedResult902() {
    }

    public BleConnectedResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }

    @Override
    public final String toString() {
        return "BleConnectedResult902{connectResult=" + connectResult + "} " + super.toString();
    }
}
