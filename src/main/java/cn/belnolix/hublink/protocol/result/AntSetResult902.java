/*
 * Holds a reply to an ANT setting request: errCode, deviceType and transType on top of the
 * Result902 header, all three printed ahead of the base fields.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class AntSetResult902 extends Result902 implements Serializable {
    /**
     * errCode and deviceType start at 0 explicitly, and transType gets the same Java default, so
     * an unset field reads 0 either way.
     */
    public int errCode = 0;
    public int deviceType = 0;
    public int transType;


    public AntSetResult902() {
    }

    public AntSetResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }


    public final int getDeviceType() {
        return deviceType;
    }

    @Override
    public final String toString() {
        return "AntSetResult902{errCode=" + errCode + ", deviceType=" + deviceType + ", transType=" + transType + "} " + super.toString();
    }
}
