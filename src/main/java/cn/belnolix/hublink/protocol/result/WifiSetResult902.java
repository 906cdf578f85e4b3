/*
 * Holds a hub Wi-Fi configuration record: hubIp, remarks, software and hardware strings and
 * hubPower, plus a network settings group running from ssid to serverHost, all on the Result902
 * header. Only the first group has getters; the settings group is read and written through its
 * public fields.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class WifiSetResult902 extends Result902 implements Serializable {
    public String hubIp;
    public String wifiRemarks;
    /**
     * wifiRemarksLen, softwareLen and hardwareLen are plain ints kept beside their strings, and
     * this class never derives them.
     */
    public int wifiRemarksLen;
    public int softwareLen;
    public String softwareInfo;
    public int hardwareLen;
    public String hardwareInfo;


    /**
     * Exposed through getHubPower and printed by toString.
     */
    public int hubPower;

    /**
     * Network settings of a hub as the cache file of registered hubs keeps them.
     */
    public String ssid;
    /**
     * securityType, ipMode, transportMode and serverPort are bare ints whose meaning is not
     * interpreted anywhere in this class.
     */
    public int securityType;
    public String password;
    public int ipMode;
    public int serverPort;
    public int transportMode;
    public String serverHost;


    public WifiSetResult902() {
    }

    public WifiSetResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }


    public final String getHardwareInfo() {
        return hardwareInfo;
    }

    public final int getHubPower() {
        return hubPower;
    }

    public final String getSoftwareInfo() {
        return softwareInfo;
    }

    public final String getWifiRemarks() {
        return wifiRemarks;
    }

    @Override
    public final String toString() {
        // The base header comes first. The settings group from ssid through serverHost, including
        // password, is not printed.
        return "WifiSetResult902{ " +
                super.toString() +
                ", hubPower=" + hubPower +
                ", hubIp='" + hubIp + '\'' +
                ", wifiRemarksLen=" + wifiRemarksLen +
                ", wifiRemarks='" + wifiRemarks + '\'' +
                ", hubPower=" + hubPower +
                ", softwareLen=" + softwareLen +
                ", softwareInfo='" + softwareInfo + '\'' +
                ", hardwareLen=" + hardwareLen +
                ", hardwareInfo='" + hardwareInfo + '\'' +
                '}';
    }
}
