/*
 * Carries a hub's IP address, subnet mask and gateway as plain strings. All three are null until a
 * caller sets them, and no format check is done here.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public class HubIpInfo {

    /*--------------------------------------------------- 属性字段定义 --------------------------------------------------*/

    /**
     * Hub IP
     */
    public String ip = null;

    /**
     * 子网掩码
     */
    public String subnetMask = null;

    /**
     * 网关
     */
    public String gateway = null;

    public HubIpInfo() {

    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        // Labels the ip field as IP in the output and wraps each value in quotes, so an unset
        // field prints as 'null'.
        return "HubIpInfo{" +
                "IP='" + ip + '\'' +
                ", subnetMask='" + subnetMask + '\'' +
                ", gateway='" + gateway + '\'' +
                '}';
    }
}
