/*
 * Holds a bike sensor reading with deviceType, transType, cadence, bikeCicleNum, speed and
 * distance on the Result902 header. Its own bikeRssi field is what getRssi reports.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class BikeResult902 extends Result902 implements Serializable {
    public int deviceType;
    public int transType;
    public Integer cadence;
    public Integer bikeCicleNum;
    public Double speed;
    public Double distance;
    public int bikeRssi;



    /**
     * The boxed metrics are zeroed here so toString prints numbers; the six-argument constructor
     * leaves them null.
     */
    public BikeResult902() {
        cadence = 0;
        bikeCicleNum = 0;
        speed = 0.0;
        distance = 0.0;
    }

    /**
     * rssi is stored in the base field, but getRssi reads bikeRssi, so Result902.isValid sees 0
     * until bikeRssi is assigned.
     */
    public BikeResult902(Long deviceId, Integer hubId, String hubMac, int version, int rssi, int magicData) {
        super(deviceId, hubId, hubMac, version, rssi, magicData);
    }


    @Override
    public final int getRssi() {
        return bikeRssi;
    }

    @Override
    public final String toString() {
        return "BikeResult902{deviceType=" + deviceType + ", transType=" + transType + ", cadence=" + cadence + ", bikeCicleNum=" + bikeCicleNum + ", speed=" + speed + ", distance=" + distance + ", rssi=" + bikeRssi + ", markTime=0} " + super.toString();
    }
}
