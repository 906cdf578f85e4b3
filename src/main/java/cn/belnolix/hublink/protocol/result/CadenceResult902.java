/*
 * Holds a cadence sensor reading with deviceType, transType, cadence and bikeCicleNum on the
 * Result902 header. Signal strength is kept in rssi3, which getRssi returns instead of the base
 * rssi.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class CadenceResult902 extends Result902 implements Serializable {
    public int deviceType;
    public int transType;
    public Integer cadence;
    public Integer bikeCicleNum;
    public int rssi3;


    /**
     * Only this constructor zeroes the boxed counters. With the six-argument one, getCadence and
     * getBikeCicleNum return null until assigned.
     */
    public CadenceResult902() {
        cadence = 0;
        bikeCicleNum = 0;
    }

    /**
     * The rssi argument lands in the base field, while getRssi reads rssi3.
     */
    public CadenceResult902(Long deviceId, Integer hubId, String hubMac, int version, int rssi, int magicData) {
        super(deviceId, hubId, hubMac, version, rssi, magicData);
    }


    @Override
    public final int getRssi() {
        return rssi3;
    }

    public final Integer getBikeCicleNum() {
        return bikeCicleNum;
    }

    public final Integer getCadence() {
        return cadence;
    }

    @Override
    public final String toString() {
        return "CadenceResult902{deviceType=" + deviceType + ", transType=" + transType + ", cadence=" + cadence + ", bikeCicleNum=" + bikeCicleNum + ", markTime=0} " + super.toString();
    }
}
