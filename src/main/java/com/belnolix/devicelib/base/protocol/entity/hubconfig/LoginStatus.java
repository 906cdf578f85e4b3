/*
 * Lists the three login outcomes with codes 0 to 2 and adds a static length check for hub
 * passwords. getInstance turns a received code into its constant by position, returning null for
 * codes outside 0 to 2.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;

public enum LoginStatus {

    /**
     * 不需要登录密码
     */
    NotNeedPwd(0),

    /**
     * 登录失败
     */
    LoginFailed(1),

    /**
     * 登录成功
     */
    LoginSuccess(2);

    private int val;

    LoginStatus(int val) {
        this.val = val;
    }

    public static LoginStatus getInstance(int val) {

        LoginStatus[] enums = LoginStatus.values();

        if (val >= 0 && val < enums.length) {
            return enums[val];
        }

        return null;
    }

    /**
     * Hub密码按ASCII编码后长度须为6到20字节
     */
    public static boolean isValidHubPwd(String hubPwdStr) {
        byte[] hubPwdByte = null;
        try {
            // ASCII encoding counts each character as one byte; a null password leaves the array
            // null.
            hubPwdByte = hubPwdStr == null ? null : hubPwdStr.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            // On this path the array stays null, so the check below returns false.
            e.printStackTrace();
        }
        // Accepts 6 to 20 bytes inclusive. For example, a 5-character password gives false, a
        // 20-character one gives true, and null gives false.
        return !(hubPwdByte == null || hubPwdByte.length < 6 || hubPwdByte.length > 20);
    }

    public int getVal() {
        return val;
    }

    @NonNull
    @Override
    public String toString() {
        return "LoginStatus{" +
                "val=" + val +
                "} " + super.toString();
    }
}
