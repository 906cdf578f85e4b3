/*
 * Holds a single Double speed on the Result902 header, with its own rssi5 field that getRssi
 * returns in place of the base rssi.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class SpeedResult902 extends Result902 implements Serializable {
    public Double speed;
    public int rssi5;

    /**
     * speed is zeroed only here. With the six-argument constructor, getSpeed returns null until
     * speed is set.
     */
    public SpeedResult902() {
        speed = 0.0;
    }

    /**
     * The rssi argument goes to the base field, while getRssi reads rssi5.
     */
    public SpeedResult902(Long deviceId, Integer hubId, String hubMac, int version, int rssi, int magicData) {
        super(deviceId, hubId, hubMac, version, rssi, magicData);
    }

    @Override
    public final int getRssi() {
        return rssi5;
    }

    public final Double getSpeed() {
        return speed;
    }

    @Override
    public final String toString() {
        return "SpeedResult902 [" +
                "speed=" + speed +
                ", dataType=" + dataType +
                ", hubId=" + hubId +
                ", deviceId=" + deviceId +
                "]";
    }
}
