/*
 * Describes one packet of a scanned WiFi list: the total packet count, this packet's index, the
 * WiFi module and the list content as raw text. Nothing here joins packets or parses the text, and
 * the fields are public with defaults of 0 or null.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public class WifiListData {

    /*--------------------------------------------------- 属性字段定义 --------------------------------------------------*/

    /**
     * 总包数
     */
    public int totalPkgNum = 0;

    /**
     * 包序号
     */
    public int pkgIndex = 0;

    /**
     * WiFi模组，0：G2；1：A21；2：D2
     */
    public WifiModel wifiModel = null;

    /**
     * 扫描到的WiFi列表信息字符串
     */
    public String scannedWifiInfoStr = null;

    public WifiListData() {

    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        // Only the list text is quoted; the module prints through WifiModel's toString, for
        // example WifiModel{val=1} A21.
        return "WifiListData{" +
                "totalPkgNum=" + totalPkgNum +
                ", pkgIndex=" + pkgIndex +
                ", wifiModel=" + wifiModel +
                ", scannedWifiInfoStr='" + scannedWifiInfoStr + '\'' +
                '}';
    }
}
