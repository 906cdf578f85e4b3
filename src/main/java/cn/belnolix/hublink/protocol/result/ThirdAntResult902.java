/*
 * Holds an ANT result made of deviceType, a dataLength value and raw data bytes on the Result902
 * header. The class never checks dataLength against the array.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class ThirdAntResult902 extends Result902 implements Serializable {
    public int deviceType;
    public int dataLength;
    public byte[] data;


    public ThirdAntResult902() {
    }

    public ThirdAntResult902(Long deviceId, Integer hubId, String hubMac, int version, int rssi, int magicData) {
        super(deviceId, hubId, hubMac, version, rssi, magicData);
    }


    /**
     * Returns the stored array itself, so changes made through it show up in this object.
     */
    public final byte[] getData() {
        return data;
    }

    public final int getDeviceType() {
        return deviceType;
    }

    public final int getDataLength() {
        return dataLength;
    }


    @Override
    public final String toString() {
        // Leaves out dataLength and data, printing only hubId, hubMac, deviceId and deviceType.
        return "ThirdAntResult902 [" +
                "hubId=" + super.hubId +
                ", hubMac =" + super.hubMac +
                ", deviceId  =" + super.deviceId +
                ", deviceType  =" + deviceType +
                "]";
    }
}
