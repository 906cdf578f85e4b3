/*
 * Holds a heart rate reading with deviceType, transType, heartRate and markTime on the Result902
 * header. getRssi is not overridden, so the base rssi is used.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class HeartRateResult902 extends Result902 implements Serializable {
    public int deviceType;
    public int transType;
    public Integer heartRate;
    public long markTime;


    /**
     * heartRate is zeroed only here. The six-argument constructor leaves it null, which toString
     * prints as null.
     */
    public HeartRateResult902() {
        heartRate = 0;
    }

    public HeartRateResult902(Long deviceId, Integer hubId, String hubMac, int version, int rssi, int magicData) {
        super(deviceId, hubId, hubMac, version, rssi, magicData);
    }


    @Override
    public final String toString() {
        return "HeartRateResult902{deviceType=" + deviceType + ", transType=" + transType + ", heartRate=" + heartRate + ", markTime=" + markTime + "} " + super.toString();
    }

}
