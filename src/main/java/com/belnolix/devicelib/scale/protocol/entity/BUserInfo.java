/*
 * Only userId is stored, and the constructor fixes it at 255. toString prints it with height, age,
 * sex and weight hard-coded to zero.
 */
package com.belnolix.devicelib.scale.protocol.entity;

public class BUserInfo {
    public final int userId;

    public BUserInfo() {
        this.userId = 255;
    }

    @Override
    public String toString() {
        return "BUserInfo [id=" + this.userId + ", height=" + 0 + ", age="
                + 0 + ", sex=" + 0 + ", weight=" + 0.0F + "]";
    }
}
