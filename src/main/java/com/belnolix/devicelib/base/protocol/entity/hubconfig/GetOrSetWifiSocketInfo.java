/*
 * Pairs a socket selector flag with a WifiSocketInfo and offers a static check of that pair.
 * isValidSocketInfo reads the nested host, port, protocol and role and applies every rule without
 * returning early once past the null guard, so any single failing rule gives false. toString
 * prints getOrSet as the fixed text false next to the two real fields.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;

public class GetOrSetWifiSocketInfo {

    /*--------------------------------------------------- 属性字段定义 --------------------------------------------------*/

    /**
     * true为SocketB，false为SocketA
     */
    public boolean socketAOrSocketB = false;

    /**
     * WiFi Socket信息
     */
    public WifiSocketInfo wifiSocketInfo = null;

    public GetOrSetWifiSocketInfo() {

    }


    /*--------------------------------------------------- 字段检查方法 --------------------------------------------------*/

    /**
     * 检查Socket信息：地址须为域名格式且长度为1到67字节，端口为0到65535，协议和角色不为空，SocketA只能是TCP客户端
     */
    public static boolean isValidSocketInfo(GetOrSetWifiSocketInfo getOrSetWifiSocketInfo) {

        // A null wrapper or a null nested info fails at once, before any field is read.
        if (getOrSetWifiSocketInfo == null || getOrSetWifiSocketInfo.wifiSocketInfo == null)
            return false;

        // Starts true and is only ever cleared, so each later check still runs and any one of them
        // can make the result false.
        boolean isValid = true;
        WifiSocketInfo wifiSocketInfo = getOrSetWifiSocketInfo.wifiSocketInfo;
        WifiSocketInfo.NetworkProtocol networkProtocol = wifiSocketInfo.networkProtocol;
        WifiSocketInfo.NetworkRole networkRole = wifiSocketInfo.networkRole;

        if (TextUtils.isEmpty(wifiSocketInfo.ipOrDomainName)) {
            isValid = false;
        } else {
            // Converts to bytes with the platform default charset so the 67 limit below counts
            // bytes, not characters; a name made of multi-byte characters reaches the limit
            // sooner.
            byte[] ipOrDomainNameByte = wifiSocketInfo.ipOrDomainName.getBytes();
            String ipOrDomainName = new String(ipOrDomainNameByte);
            Matcher domainNameMatcher = Patterns.DOMAIN_NAME.matcher(ipOrDomainName);
            // Needs a full match of the Android domain-name pattern and a byte length of 1 to 67;
            // for example, a 68-byte name fails even when the pattern matches.
            if (!domainNameMatcher.matches() || ipOrDomainNameByte.length < 1 || ipOrDomainNameByte.length > 67)
                isValid = false;
        }

        // The port must fit 0 to 65535 inclusive; 65536 or -1 fails.
        if (wifiSocketInfo.port < 0 || wifiSocketInfo.port > 65535)
            isValid = false;

        if (networkProtocol == null || networkRole == null)
            isValid = false;

        // With the flag false, meaning socket A, only TCP together with CLIENT passes; UDP, or TCP
        // with SERVER, fails. With the flag true, meaning socket B, any non-null protocol and role
        // pass.
        if (!getOrSetWifiSocketInfo.socketAOrSocketB && !(WifiSocketInfo.NetworkProtocol.TCP == networkProtocol && WifiSocketInfo.NetworkRole.CLIENT == networkRole))
            isValid = false;

        return isValid;
    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        return "GetOrSetWifiSocketInfo{" +
                "getOrSet=false" +
                ", socketAOrSocketB=" + socketAOrSocketB +
                ", wifiSocketInfo=" + wifiSocketInfo +
                '}';
    }
}
