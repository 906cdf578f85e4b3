/*
 * Extends the common protocol to rebuild a scanned Wi-Fi list that the hub sends in numbered
 * packets (data type 8, key 9), and logs the transport-layer version (data type 5, key 1). Packets
 * collect in the shared wifiListData buffer, which packet index 0 resets. When the packet whose
 * pkgIndex equals totalPkgNum arrives, the texts are joined and split into lines, and each line
 * from the fourth on is parsed with a column layout picked by the first packet's WifiModel. Rows
 * with a positive channel, a MAC-style BSSID, non-null security lookups and a 0 to 100 signal
 * become ScannedWifiInfo objects, and the finished list goes to the base protocol under the same
 * type and key. Every other type and key is forwarded to the base unchanged.
 */
package com.belnolix.devicelib.hubconfig.protocol;

import android.text.TextUtils;
import android.util.Log;

import com.belnolix.devicelib.base.protocol.CommonProtocol;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.ScannedWifiInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiListData;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiModel;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiStaInfo;
import com.belnolix.devicelib.utils.LogUtils;

import java.util.ArrayList;

public class HubConfigProtocol extends CommonProtocol {
    private final String TAG = "HubConfigProtocol";

    /**
     * Packets of the list being received, in arrival order. State carries across calls: the buffer
     * is cleared when a packet with index 0 arrives and again once a list is assembled, so a
     * sequence starting at index 0 discards leftovers from an earlier unfinished one.
     */
    public final ArrayList<WifiListData> wifiListData = new ArrayList<>();
    public final boolean active = true;

    @Override
    public final void onProtocolData(int dataType, int keyID, Object data) {
        // Set for data type 8 key 9, so the raw packet is never forwarded at the end. The base
        // sees only the assembled list. It sees nothing for a key-9 payload that is not a
        // WifiListData, or for any packet before the last.
        boolean isActive = false;
        if (dataType == 5) {
            if (keyID == 1) {
                // The payload must be an Integer here or the cast throws; after logging, the value
                // still reaches the base through the final forward.
                LogUtils.warn(TAG, "数据交互过程", "设备上传传输层版本号==" + ((Integer) data).intValue());
            }
        } else if (dataType == 8) {
            if (9 == keyID) {
                isActive = true;
            }
            if (keyID == 9 && data instanceof WifiListData) {
                WifiListData wifiListData = (WifiListData) data;
                if (wifiListData.pkgIndex == 0) {
                    this.wifiListData.clear();
                }
                // A packet whose model differs from the first buffered one is dropped without
                // being buffered or forwarded, while the packets already buffered stay in place.
                if (this.wifiListData.size() > 0) {
                    if (wifiListData.wifiModel.getVal() != this.wifiListData.get(0).wifiModel.getVal()) {
                        //型号发生了变化。当前包不合法。
                        return;
                    }
                }
                this.wifiListData.add(wifiListData);
                // The last packet is the one whose index equals totalPkgNum, so with totalPkgNum 2
                // the packets 0, 1 and 2 are gathered before parsing starts.
                if (wifiListData.pkgIndex == wifiListData.totalPkgNum) {
                    ArrayList<ScannedWifiInfo> wifiInfoList = new ArrayList<>();
                    if (this.wifiListData.size() <= 0) {
                        super.onProtocolData(dataType, keyID, wifiInfoList);
                        return;
                    }
                    // The column layout follows the first packet's model, and the model check
                    // above keeps that model the same for every buffered packet.
                    WifiModel wifiModel = this.wifiListData.get(0).wifiModel;
                    //相当于已接收完WiFi列表全部数据。
                    StringBuffer stringBuffer = new StringBuffer();
                    // Empty or null fragments are skipped and the rest are joined in arrival
                    // order, so a row split across two packets is whole again before lines are
                    // cut.
                    for (WifiListData wifiList : this.wifiListData) {
                        if (!TextUtils.isEmpty(wifiList.scannedWifiInfoStr)) {
                            stringBuffer.append(wifiList.scannedWifiInfoStr);
                        }
                    }
                    // Clearing before parsing means the next packet starts from an empty buffer
                    // whatever the parse outcome.
                    this.wifiListData.clear();
                    // Carriage returns are removed so CRLF and LF text split alike, e.g. a\r\nb
                    // gives the two lines a and b.
                    String[] wifiListInfoStrArray = stringBuffer.toString().replace("\r", "").split("\n");
                    Log.i(TAG, "接收完WiFi列表， wifiListInfoStrArray.length:"
                            + wifiListInfoStrArray.length + " stringBuffer:" + stringBuffer);
                    // The first three lines are not Wi-Fi rows, so fewer than three lines gives an
                    // empty list; exactly three also ends with an empty list because the loop
                    // below never runs.
                    if (wifiListInfoStrArray.length < 3) {
                        super.onProtocolData(dataType, keyID, wifiInfoList);
                        return;
                    }
                    // Column positions within one comma-separated row, plus the minimum field
                    // count a row needs; every handled model overwrites these defaults.
                    int channelIndex = 0, rssiIndex = 0, ssidIndex = 0, bssidIndex = 0, authModeIndex = 0, encryptionAlgorithmIndex = 0, wifiDataCountStandard = 5;
                    switch (wifiModel) {
                        // G2 and A21 rows read channel, ssid, bssid, security, signal; one column
                        // feeds both the auth mode and the encryption lookups, so five fields
                        // suffice.
                        case G2:
                        case A21:
                            channelIndex = 0;
                            ssidIndex = 1;
                            bssidIndex = 2;
                            authModeIndex = 3;
                            encryptionAlgorithmIndex = 3;
                            rssiIndex = 4;
                            wifiDataCountStandard = 5;
                            break;
                        // D2 rows read signal, ssid, bssid, channel, encryption, auth and need six
                        // fields, with the signal in the first column.
                        case D2:
                            rssiIndex = 0;
                            ssidIndex = 1;
                            bssidIndex = 2;
                            channelIndex = 3;
                            authModeIndex = 5;
                            encryptionAlgorithmIndex = 4;
                            wifiDataCountStandard = 6;
                            break;
                        default:
                            // 未知型号：只回调空列表
                            super.onProtocolData(dataType, keyID, wifiInfoList);
                            return;
                    }
                    // Starts at index 3 to skip the three leading lines; blank lines are passed
                    // over without logging.
                    for (int i = 3; i < wifiListInfoStrArray.length; i++) {
                        if (!TextUtils.isEmpty(wifiListInfoStrArray[i])) {
                            String[] wifiInfo = wifiListInfoStrArray[i].split(",");
                            // Only the minimum count is checked and columns are read by fixed
                            // position, so rows with extra trailing fields are still accepted.
                            if (wifiInfo != null && wifiInfo.length >= wifiDataCountStandard) {
                                int signalChannel = 0, signalStrengthPercent = 0;
                                String ssid = "", bssid = "";//是mac地址
                                WifiStaInfo.AuthMode authMode = null;
                                WifiStaInfo.EncryptionAlgorithm encryptionAlgorithm = null;//加密算法
                                try {
                                    // A non-numeric channel skips only this row; the rest of the
                                    // list is still parsed.
                                    signalChannel = Integer.parseInt(wifiInfo[channelIndex]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.i(TAG, "解析WiFi列表 " + wifiListInfoStrArray[i] + "信道格式有误.");
                                    continue;
                                }
                                try {
                                    // The percent sign is stripped first, so 78% and 78 both give
                                    // 78; an unparsable value skips the row.
                                    signalStrengthPercent = Integer.parseInt(wifiInfo[rssiIndex].replace("%", ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.i(TAG, "解析WiFi列表 " + wifiListInfoStrArray[i] + "信号强度格式有误.");
                                    continue;
                                }
                                ssid = wifiInfo[ssidIndex];
                                bssid = wifiInfo[bssidIndex];
                                authMode = WifiStaInfo.AuthMode.getAuthMode(wifiInfo[authModeIndex]);
                                encryptionAlgorithm = WifiStaInfo.EncryptionAlgorithm.getEncryptionAlgorithm(wifiInfo[encryptionAlgorithmIndex]);
                                ScannedWifiInfo scannedWifiInfo = new ScannedWifiInfo();
                                scannedWifiInfo.signalChannel = signalChannel;
                                scannedWifiInfo.ssid = ssid;
                                scannedWifiInfo.bssid = bssid;
                                scannedWifiInfo.authMode = authMode;
                                scannedWifiInfo.encryptionAlgorithm = encryptionAlgorithm;
                                scannedWifiInfo.signalStrengthPercent = signalStrengthPercent;
                                boolean rightBssid = false;
                                // Accepts six hex pairs joined by colons, by dashes, or with no
                                // separator, e.g. AA:BB:CC:DD:EE:FF, AA-BB-CC-DD-EE-FF or
                                // AABBCCDDEEFF, in either letter case.
                                if (!TextUtils.isEmpty(bssid) && (bssid.matches("([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}") || bssid.matches("([A-Fa-f0-9]{2}-){5}[A-Fa-f0-9]{2}") || bssid.matches("([A-Fa-f0-9]{2}){6}"))) {
                                    rightBssid = true;
                                }
                                // A row is kept only when every check passes; any failure logs the
                                // row and leaves it out of the list.
                                if (signalChannel > 0 && rightBssid && authMode != null && encryptionAlgorithm != null && signalStrengthPercent >= 0 && signalStrengthPercent <= 100) {
                                    wifiInfoList.add(scannedWifiInfo);
                                } else {
                                    Log.i(TAG, new StringBuilder().append("解析WiFi列表 i:")
                                            .append(i)
                                            .append("  wifiListInfoStrArray[i]:")
                                            .append(wifiListInfoStrArray[i])
                                            .append(" scannedWifiInfo ")
                                            .append(scannedWifiInfo)
                                            .append("不合法.").toString());
                                }
                            } else {
                                Log.i(TAG, "解析WiFi列表 " + wifiListInfoStrArray[i] + "数据域个数不对.");
                            }
                        }
                    }
                    Log.i(TAG, "解析完WiFi列表。wifiInfoList.size:" + wifiInfoList.size());
                    // The assembled list, possibly empty, replaces the raw packet as the payload
                    // the base receives for this type and key.
                    super.onProtocolData(dataType, keyID, wifiInfoList);
                }
            }
        }
        // Reached for every call except data type 8 key 9, forwarding the original payload
        // unchanged.
        if (!isActive) {
            super.onProtocolData(dataType, keyID, data);
        }
    }
}
