/*
 * Holds a hub reply to a Wi-Fi setting request as one wifiSetResult code on the Result902 header,
 * readable through getWifiSetResult.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class WifiSetResultResult902 extends Result902 implements Serializable {
    public int wifiSetResult;


    public WifiSetResultResult902() {
    }

    public WifiSetResultResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }


    public final int getWifiSetResult() {
        return wifiSetResult;
    }

    @Override
    public final String toString() {
        // Prints only hubId and the result code, not hubMac, deviceId or the other header fields.
        return "WifiSetResultResult902 [" +
                "hubId =" + super.hubId +
                ", wifiSetResult =" + wifiSetResult +
                "]";
    }


}
