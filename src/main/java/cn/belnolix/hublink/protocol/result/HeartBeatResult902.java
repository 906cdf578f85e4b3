/*
 * Holds a hub status report: hubPower, sendFrequency, data source, remarks bytes, signal and
 * network fields, software and hardware strings, connection mode, an on/off flag, and a BLE name
 * and UUID pair, all on the Result902 header. Two inherited getters are overridden so the packet
 * answers with its own copies: getMagicData returns magicData2 and getRssi returns rssi4.
 * Result902.isValid and copyFrom therefore read rssi4, not the base rssi.
 */
package cn.belnolix.hublink.protocol.result;

import cn.belnolix.hublink.utils.HexUtil;

import java.io.Serializable;

public class HeartBeatResult902 extends Result902 implements Serializable {
    /**
     * This is separate from the inherited magicData that the constructor fills; only magicData2 is
     * visible through getMagicData.
     */
    public int magicData2;
    public int hubPower;
    /**
     * 发送频率
     */
    public double sendFrequency;
    public int hubDataSource;
    /**
     * hubRemarksLen is kept beside hubRemarksBytes as its own value, and this class never relates
     * the two.
     */
    public int hubRemarksLen;
    public byte[] hubRemarksBytes;
    public int rssi4;
    public int networkSign;
    public String ip;
    public String port;

    /**
     * softwareLen and hardwareLen are likewise stored apart from their strings and are never
     * derived from them here.
     */
    public int softwareLen;
    public String softwareInfo;
    public int hardwareLen;
    public String hardwareInfo;
    public int hubConnectMode;
    public int hubOnOrOff;

    public String limitBleName;
    public String limitUUID;


    public HeartBeatResult902() {
    }

    public HeartBeatResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }


    /**
     * Overriding this means callers see magicData2, while the base toString would still show the
     * constructor's magicData.
     */
    @Override
    public final int getMagicData() {
        return magicData2;
    }

    @Override
    public final int getRssi() {
        return rssi4;
    }

    public final String getHardwareInfo() {
        return hardwareInfo;
    }

    public final int getHubDataSource() {
        return hubDataSource;
    }

    public final int getHubPower() {
        return hubPower;
    }

    public final int getHubRemarksLen() {
        return hubRemarksLen;
    }


    public final String getIp() {
        return ip;
    }

    public final int getNetworkSign() {
        return networkSign;
    }

    public final String getPort() {
        return port;
    }

    /**
     * 发送频率
     */
    public final double getSendFrequency() {
        return sendFrequency;
    }


    public final String getSoftwareInfo() {
        return softwareInfo;
    }


    @Override
    public final String toString() {
        // Writes the header fields out by name instead of calling the base toString, labels rssi4
        // as rssi, and hex-encodes hubRemarksBytes through HexUtil.toHex.
        return "HeartBeatResult902{" + "magicData=" + magicData2 + ", hubPower=" + hubPower + ", sendFrequency=" + sendFrequency + ", hubDataSource=" + hubDataSource + ", hubRemarksLen=" + hubRemarksLen + ", hubRemarksBytes=" + HexUtil.toHex(hubRemarksBytes) + ", limitBleName='" + limitBleName + '\'' + ", limitUUID='" + limitUUID + '\'' + ", rssi=" + rssi4 + ", networkSign=" + networkSign + ", ip='" + ip + '\'' + ", port='" + port + '\'' + ", softwareLen=" + softwareLen + ", softwareInfo='" + softwareInfo + '\'' + ", hardwareLen=" + hardwareLen + ", hardwareInfo='" + hardwareInfo + '\'' + ", hubConnectMode=" + hubConnectMode + ", hubOnOrOff=" + hubOnOrOff + ", dataType=" + dataType + ", deviceId=" + deviceId + ", deviceHexId='" + deviceHexId + '\'' + ", hubId=" + hubId + ", hubMac='" + hubMac + '\'' + ", version=" + version + ", rssi=" + rssi4 + ", sender=" + sender + '}';
    }
}
