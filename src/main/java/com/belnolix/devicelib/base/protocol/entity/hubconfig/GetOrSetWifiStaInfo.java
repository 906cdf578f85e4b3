/*
 * Defines the Operation codes for a WiFi station request, get (0) or set directly (1), and a
 * toString that always prints operation and wifiStaInfo as null. Operation maps a numeric code
 * back to its constant by array position.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public class GetOrSetWifiStaInfo {

    public GetOrSetWifiStaInfo() {

    }


    /*--------------------------------------------------- 内部类定义，跟操作相关的枚举 --------------------------------------------------*/

    public enum Operation {

        /**
         * 0x00：获取WiFi Sta信息
         */
        GetWifiStaInfo(0),

        /**
         * 0x01：直接设置WiFi Sta信息
         */
        SetWifiStaInfoDirectly(1);

        private int val;

        Operation(int val) {
            this.val = val;
        }

        /**
         * Indexes values() by the code, which works because each constant's val equals its
         * declaration position. For example, 1 gives SetWifiStaInfoDirectly, while 2 or -1 give
         * null.
         */
        public static Operation getInstance(int val) {

            Operation[] enums = Operation.values();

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
            // Appends Enum's own toString, the constant name, after the code, for example
            // Operation{val=1} SetWifiStaInfoDirectly.
            return "Operation{" +
                    "val=" + val +
                    "} " + super.toString();
        }
    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        return "GetOrSetWifiStaInfo{" +
                "operation=null" +
                ", wifiStaInfo=null" +
                '}';
    }
}
