/*
 * Describes the remote endpoint of a WiFi socket: host, port, protocol and role. Nested enums map
 * the protocol codes (TCP 0, UDP 1) and role codes (SERVER 0, CLIENT 1) to constants. The fields
 * are public and start at null or 0, and the range and combination checks are done by
 * GetOrSetWifiSocketInfo.isValidSocketInfo, not here.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public class WifiSocketInfo {

    /**
     * Socket服务器IP或域名
     */
    public String ipOrDomainName = null;

    /**
     * 端口号，取值范围：0~65535
     */
    public int port = 0;

    /**
     * 网络协议，0：TCP；1：UDP
     */
    public NetworkProtocol networkProtocol = null;

    /**
     * 网络角色，0：Server；1：Client
     */
    public NetworkRole networkRole = null;

    public WifiSocketInfo() {

    }

    @NonNull
    @Override
    public final String toString() {
        // Only the host is quoted. The enums print with code and name, for example
        // NetworkProtocol{val=0} TCP.
        return "WifiSocketInfo{" +
                "ipOrDomainName='" + ipOrDomainName + '\'' +
                ", port=" + port +
                ", networkProtocol=" + networkProtocol +
                ", networkRole=" + networkRole +
                '}';
    }

    /**
     * Ignores its argument and leaves the same defaults as the no-argument constructor.
     */
    public WifiSocketInfo(int unused) {

    }

    /**
     * 网络协议
     */
    public enum NetworkProtocol {

        /**
         * TCP
         */
        TCP(0),

        /**
         * UDP
         */
        UDP(1);

        private int val;

        NetworkProtocol(int val) {
            this.val = val;
        }

        /**
         * Position lookup that matches val: 0 gives TCP, 1 gives UDP, and any other code gives
         * null.
         */
        public static NetworkProtocol getInstance(int val) {

            NetworkProtocol[] enums = NetworkProtocol.values();

            if (val >= 0 && val < enums.length) {
                return enums[val];
            }

            return null;
        }

        public int getVal() {
            return val;
        }

        @NonNull
        @Override
        public String toString() {
            return "NetworkProtocol{" +
                    "val=" + val +
                    "} " + super.toString();
        }
    }

    /**
     * 网络角色
     */
    public enum NetworkRole {

        /**
         * Server
         */
        SERVER(0),

        /**
         * Client
         */
        CLIENT(1);

        private int val;

        NetworkRole(int val) {
            this.val = val;
        }

        /**
         * 0 gives SERVER, 1 gives CLIENT, and any other code gives null, so callers must handle a
         * null role.
         */
        public static NetworkRole getInstance(int val) {

            NetworkRole[] enums = NetworkRole.values();

            if (val >= 0 && val < enums.length) {
                return enums[val];
            }

            return null;
        }

        public int getVal() {
            return val;
        }

        @NonNull
        @Override
        public String toString() {
            return "NetworkRole{" +
                    "val=" + val +
                    "} " + super.toString();
        }
    }
}
