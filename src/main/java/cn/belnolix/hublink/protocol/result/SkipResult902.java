/*
 * Holds a speed value and a skipCircleNum count on the Result902 header. getRssi is not
 * overridden, so the base rssi from the six-argument constructor is what gets validated.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class SkipResult902 extends Result902 implements Serializable {
    public Double speed;
    public Integer skipCircleNum;

    /**
     * Only this constructor zeroes the two metrics. The other leaves both null, and the getters
     * return them as they are.
     */
    public SkipResult902() {
        speed = 0.0;
        skipCircleNum = 0;
    }

    public SkipResult902(Long deviceId, Integer hubId, String hubMac, int version, int rssi, int magicData) {
        super(deviceId, hubId, hubMac, version, rssi, magicData);
    }

    public final Integer getSkipCircleNum() {
        return skipCircleNum;
    }

    public final Double getSpeed() {
        return speed;
    }

    @Override
    public final String toString() {
        // Prints the two metrics plus only dataType, deviceId and hubId from the header.
        return "SkipResult902 [" +
                "speed=" + speed +
                ", skipCircleNum=" + skipCircleNum +
                ", dataType=" + dataType +
                ", deviceId=" + deviceId +
                ", hubId=" + hubId +
                "]";
    }

}
