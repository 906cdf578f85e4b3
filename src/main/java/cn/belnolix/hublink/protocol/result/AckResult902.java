/*
 * Hub acknowledgement result that adds the serial number of the acknowledged packet to the shared
 * Result902 header fields. toString prints that number before the header.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class AckResult902 extends Result902 implements Serializable {
    public int ackPacketSerialNumber;

    public AckResult902() {
    }

    public AckResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }

    @Override
    public final String toString() {
        return "AckResult902{ackPacketSerialNumber=" + ackPacketSerialNumber + "} " + super.toString();
    }
}
