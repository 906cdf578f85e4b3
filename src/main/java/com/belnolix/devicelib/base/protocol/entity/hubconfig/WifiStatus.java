/*
 * Reports the hub's WiFi state as two independent parts. The first is a configuration status:
 * idle, busy, failed or succeeded, with codes 0 to 3. The second is a connection status:
 * unconnected (0) or connected (1). Each nested enum turns a code into its constant by array
 * position and returns null outside its range, so either field may be null when filled through
 * getInstance.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public class WifiStatus {

    /*--------------------------------------------------- 属性字段定义 --------------------------------------------------*/

    /**
     * WiFi配网状态
     */
    public WifiConfigStatus wifiConfigStatus = null;

    /**
     * WiFi连接状态
     */
    public WifiConnectionStatus wifiConnectionStatus = null;

    public WifiStatus() {

    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        // Each status prints through its own toString, for example WifiConnectionStatus{val=1}
        // CONNECTED, or as null when unset.
        return "WifiStatus{" +
                "wifiConfigStatus=" + wifiConfigStatus +
                ", wifiConnectionStatus=" + wifiConnectionStatus +
                '}';
    }


    /*--------------------------------------------------- 内部类定义，如其他重要的定义类、枚举等 --------------------------------------------------*/

    public enum WifiConfigStatus {

        /**
         * 闲置
         */
        Idle(0),

        /**
         * 忙
         */
        Busy(1),

        /**
         * 配置失败
         */
        ConfigureFailed(2),

        /**
         * 配置成功
         */
        ConfigureSuccess(3);

        private int val;

        WifiConfigStatus(int val) {
            this.val = val;
        }

        /**
         * Position lookup that matches val: 3 gives ConfigureSuccess, while 4 or a negative code
         * gives null.
         */
        public static WifiConfigStatus getInstance(int val) {

            WifiConfigStatus[] enums = WifiConfigStatus.values();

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
            // Shows the numeric code followed by the constant name, for example
            // WifiConfigStatus{val=1} Busy.
            return "WifiConfigStatus{" +
                    "val=" + val +
                    "} " + super.toString();
        }
    }

    public enum WifiConnectionStatus {

        /**
         * 未连接
         */
        UNCONNECTED(0),

        /**
         * 已连接
         */
        CONNECTED(1);

        private int val;

        WifiConnectionStatus(int val) {
            this.val = val;
        }

        /**
         * 0 gives UNCONNECTED, 1 gives CONNECTED, and any other code gives null rather than a
         * default.
         */
        public static WifiConnectionStatus getInstance(int val) {

            WifiConnectionStatus[] enums = WifiConnectionStatus.values();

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
            // Prints the code and then the name, for example WifiConnectionStatus{val=0}
            // UNCONNECTED.
            return "WifiConnectionStatus{" +
                    "val=" + val +
                    "} " + super.toString();
        }
    }
}
