/*
 * Holds the header common to every hub result: magic value, dataType, deviceId with its hex form,
 * hubId, hubMac, version, rssi and a sender object. Subclasses add payload fields and may override
 * getMagicData and getRssi. isValid and copyFrom read the signal through getRssi, so they see
 * whichever field a subclass exposes. Both filling constructors and copyFrom go through
 * setDeviceId, which keeps deviceId and deviceHexId in step.
 */
package cn.belnolix.hublink.protocol.result;

import android.text.TextUtils;

import cn.belnolix.hublink.utils.HexUtil;

import java.io.Serializable;

public class Result902 implements Serializable {
    public int magicData;
    public Integer dataType;
    public Long deviceId;
    public String deviceHexId;
    public int hubId;
    public String hubMac;
    public int version;
    public int rssi;
    public Object sender;

    public Result902() {
    }

    /**
     * hubId is unboxed into the int field, so passing a null hubId throws a NullPointerException;
     * the same holds for the six-argument constructor.
     */
    public Result902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        setDeviceId(deviceId);
        this.hubId = hubId;
        this.hubMac = hubMac;
        this.version = version;
        this.magicData = magicData;
    }

    public Result902(Long deviceId, Integer hubId, String hubMac, int version, int rssi, int magicData) {
        setDeviceId(deviceId);
        this.hubId = hubId;
        this.hubMac = hubMac;
        this.version = version;
        this.rssi = rssi;
        this.magicData = magicData;
    }

    /**
     * The int argument is discarded, leaving every field at its default, just like the no-argument
     * constructor.
     */
    public Result902(int ignored) {
    }

    /**
     * A packet passes when hubId is positive and hubMac is twelve hex digits, written with colons,
     * with dashes, or with no separator. version must be at least 1 and getRssi must lie between
     * -100 and 0 inclusive. For example, rssi -60 passes while rssi 5 or -101 fails.
     */
    public static boolean isValid(Result902 packet) {
        if (packet == null) {
            return false;
        }
        return packet.getHubId() > 0
                && !TextUtils.isEmpty(packet.hubMac)
                && (packet.hubMac.matches("([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}") || packet.hubMac.matches("([A-Fa-f0-9]{2}-){5}[A-Fa-f0-9]{2}") || packet.hubMac.matches("([A-Fa-f0-9]{2}){6}"))
                && packet.getVersion() >= 1
                && packet.getRssi() >= -100
                && packet.getRssi() <= 0;
    }

    public int getMagicData() {
        return magicData;
    }

    public final Long getDeviceId() {
        return deviceId;
    }

    public final int getHubId() {
        return hubId;
    }


    public final int getVersion() {
        return version;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * A null source resets the header, with rssi set to -100, the lowest value isValid accepts.
     * magicData is not copied in either branch.
     */
    public final void copyFrom(Result902 packet) {
        if (packet == null) {
            this.dataType = null;
            this.deviceId = null;
            this.hubId = 0;
            this.hubMac = null;
            this.version = 0;
            this.rssi = -100;
            this.sender = null;
        } else {
            this.dataType = packet.dataType;
            // setDeviceId recomputes deviceHexId from the copied id instead of taking the source's
            // string.
            this.setDeviceId(packet.deviceId);
            this.hubId = packet.hubId;
            this.hubMac = packet.hubMac;
            this.version = packet.version;
            // This reads through getRssi, so a subclass source with its own signal field hands
            // that value into this object's base rssi.
            this.rssi = packet.getRssi();
            this.sender = packet.sender;
        }
    }

    public final void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
        if (deviceId == null) {
            deviceHexId = null;
        } else {
            // For example, deviceId 0x0000000012AB34CD gives bytes 4 to 7 of 0x12, 0xAB, 0x34 and
            // 0xCD.
            long value = deviceId;
            byte[] bytes = new byte[8];
            for (int i = 0; i < 8; i++) {
                // i = 0 shifts right by 56 to take the top byte, and i = 7 shifts by 0 to take the
                // lowest, giving big-endian order.
                bytes[i] = (byte) (value >> (64 - (i + 1) * 8) & 0xffL);
            }
            // hex id is built from the low four bytes (big-endian)
            deviceHexId = HexUtil.toHex(new byte[]{bytes[4], bytes[5], bytes[6], bytes[7]});
        }
    }


    @Override
    public String toString() {
        // Many subclasses append this text to their own, so it shows the base rssi even where
        // getRssi returns another field.
        return "Result902{" + "magicData=" + magicData + ", dataType=" + dataType + ", deviceId=" + deviceId + ", deviceHexId='" + deviceHexId + '\'' + ", hubId=" + hubId + ", hubMac='" + hubMac + '\'' + ", version=" + version + ", rssi=" + rssi + ", sender=" + sender + '}';
    }
}
