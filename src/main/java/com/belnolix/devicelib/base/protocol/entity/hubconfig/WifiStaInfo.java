/*
 * Describes the WiFi network a station should join (SSID, password, auth mode and encryption) and
 * validates it. isValidStaInfo checks the SSID bytes first. It then skips the password for an
 * open, unencrypted network and checks the password bytes in every other case. The nested AuthMode
 * and EncryptionAlgorithm enums map numeric codes by position and also parse text labels by
 * keyword search, falling back to INVALID.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class WifiStaInfo {

    /*--------------------------------------------------- 属性字段定义 --------------------------------------------------*/

    /**
     * SSID，长度范围为1到32字节
     */
    public String ssid = null;

    /**
     * WiFi密码，长度范围为1到32字节，若WiFi认证方式为OPEN且WiFi加密算法为NONE则该字段无效
     */
    public String pwd = null;

    /**
     * WiFi认证方式，0：Invalid，即无效；1：OPEN；2：SHARED；3：WPAPSK；4：WPA2PSK
     */
    public AuthMode authMode = null;

    /**
     * WiFi加密算法，0：Invalid；1：NONE；2：WEP_H；3：WEP_A；4：TKIP；5：AES
     */
    public EncryptionAlgorithm encryptionAlgorithm = null;

    public WifiStaInfo() {

    }

    /**
     * 检查SSID和密码长度，OPEN且NONE时不检查密码
     */
    public static boolean isValidStaInfo(WifiStaInfo wifiStaInfo) {

        // The argument must be non-null; a null WifiStaInfo throws NullPointerException on this
        // read.
        String ssid = wifiStaInfo.ssid;
        String pwd = wifiStaInfo.pwd;

        // A null or empty SSID is rejected before any byte conversion.
        if (TextUtils.isEmpty(ssid))
            return false;

        // Length is measured in bytes of the platform default charset, so multi-byte characters
        // count more than once. For example, 12 characters of 3 bytes each make 36 bytes, which
        // fails the 32 limit.
        byte[] ssidByte = ssid.getBytes();
        // Accepts 1 to 32 bytes inclusive, so a 33-byte SSID returns false.
        if (ssidByte == null || TextUtils.isEmpty(new String(ssidByte)) || ssidByte.length < 1 || ssidByte.length > 32)
            return false;

        // The password exemption needs both OPEN and NONE. OPEN with WEP_H, or NONE with a null or
        // other auth mode, still requires a valid password.
        if (wifiStaInfo.authMode == AuthMode.OPEN && wifiStaInfo.encryptionAlgorithm == EncryptionAlgorithm.NONE)
            return true;

        // A null or empty password fails in every case not exempted above.
        if (TextUtils.isEmpty(pwd))
            return false;

        byte[] pwdByte = pwd.getBytes();
        // The password has the same 1 to 32 byte window as the SSID, for example a 33-byte
        // password fails.
        if (pwdByte == null || TextUtils.isEmpty(new String(pwdByte)) || pwdByte.length < 1 || pwdByte.length > 32)
            return false;

        return true;
    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        return "WifiStaInfo{" +
                "ssid='" + ssid + '\'' +
                ", pwd='" + pwd + '\'' +
                ", authMode=" + authMode +
                ", encryptionAlgorithm=" + encryptionAlgorithm +
                '}';
    }

    /**
     * Ignores its argument; all fields keep the same null defaults as the no-argument constructor.
     */
    public WifiStaInfo(int unused) {

    }


    /*--------------------------------------------------- 内部类定义，跟WiFi认证相关的枚举 --------------------------------------------------*/

    /**
     * WiFi认证方式
     */
    public enum AuthMode {

        /**
         * 0：Invalid，即无效
         */
        INVALID(0),

        /**
         * 1：OPEN
         */
        OPEN(1),

        /**
         * 2：SHARED
         */
        SHARED(2),

        /**
         * 3：WPAPSK
         */
        WPAPSK(3),

        /**
         * 4：WPA2PSK
         */
        WAP2PSK(4);

        private int val;

        AuthMode(int val) {
            this.val = val;
        }

        /**
         * Parses a text label by substring search, matching only all-upper or all-lower keywords,
         * so mixed case such as Wpa2Psk falls through to INVALID.
         */
        public static AuthMode getAuthMode(String authModeStr) {

            // INVALID is the result for null, empty or unrecognised text.
            AuthMode authMode = INVALID;

            if (TextUtils.isEmpty(authModeStr))
                return authMode;

            // The tests are ordered from strongest to weakest. A combined label such as
            // WPAPSK/WPA2PSK resolves to WAP2PSK, and OPEN is chosen only when no other keyword
            // appears.
            if (authModeStr.contains("WPA2PSK") || authModeStr.contains("wpa2psk"))
                authMode = WAP2PSK;
            else if (authModeStr.contains("WPAPSK") || authModeStr.contains("wpapsk") || authModeStr.contains("WPA1PSK") || authModeStr.contains("wpa1psk"))
                authMode = WPAPSK;
            else if (authModeStr.contains("SHARED") || authModeStr.contains("shared"))
                authMode = SHARED;
            else if (authModeStr.contains("OPEN") || authModeStr.contains("open"))
                authMode = OPEN;

            return authMode;
        }

        /**
         * Position lookup that matches val because codes 0 to 4 follow declaration order; 5 or -1
         * gives null.
         */
        public static AuthMode getInstance(int val) {

            AuthMode[] enums = AuthMode.values();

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
            return "AuthMode{" +
                    "val=" + val +
                    "} " + super.toString();
        }
    }

    /**
     * WiFi加密算法
     */
    public enum EncryptionAlgorithm {

        /**
         * 0：Invalid，即无效
         */
        INVALID(0),

        /**
         * 1：NONE
         */
        NONE(1),

        /**
         * 2：WEP_H
         */
        WEP_H(2),

        /**
         * 3：WEP_A
         */
        WEP_A(3),

        /**
         * 4：TKIP
         */
        TKIP(4),

        /**
         * 5：AES
         */
        AES(5);

        private int val;

        EncryptionAlgorithm(int val) {
            this.val = val;
        }

        /**
         * Follows the same keyword approach as getAuthMode. AES is tested first, then TKIP, WEP_A,
         * WEP_H and NONE, each in all-upper or all-lower case, and the WEP names accept either an
         * underscore or a hyphen.
         */
        public static EncryptionAlgorithm getEncryptionAlgorithm(String EncryptionAlgorithmStr) {

            EncryptionAlgorithm algorithm = INVALID;

            if (TextUtils.isEmpty(EncryptionAlgorithmStr))
                return algorithm;

            // Order decides combined labels, so TKIPAES gives AES. Mixed case such as Aes matches
            // nothing and stays INVALID.
            if (EncryptionAlgorithmStr.contains("AES") || EncryptionAlgorithmStr.contains("aes"))
                algorithm = AES;
            else if (EncryptionAlgorithmStr.contains("TKIP") || EncryptionAlgorithmStr.contains("tkip"))
                algorithm = TKIP;
            else if (EncryptionAlgorithmStr.contains("WEP_A") || EncryptionAlgorithmStr.contains("wep_a") || EncryptionAlgorithmStr.contains("WEP-A") || EncryptionAlgorithmStr.contains("wep-a"))
                algorithm = WEP_A;
            else if (EncryptionAlgorithmStr.contains("WEP_H") || EncryptionAlgorithmStr.contains("wep_h") || EncryptionAlgorithmStr.contains("WEP-H") || EncryptionAlgorithmStr.contains("wep-h"))
                algorithm = WEP_H;
            else if (EncryptionAlgorithmStr.contains("NONE") || EncryptionAlgorithmStr.contains("none"))
                algorithm = NONE;

            return algorithm;
        }

        /**
         * Codes 0 to 5 map by position, for example 3 gives WEP_A; any other code gives null.
         */
        public static EncryptionAlgorithm getInstance(int val) {

            EncryptionAlgorithm[] enums = EncryptionAlgorithm.values();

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
            return "EncryptionAlgorithm{" +
                    "val=" + val +
                    "} " + super.toString();
        }
    }
}
