/*
 * Fieldless; toString returns a constant text with zero values and null versions, which
 * ScaleManager logs.
 */
package com.belnolix.devicelib.scale.protocol.entity;

// 秤内存储的设备信息
public class ScaleInfo {

    public ScaleInfo() {
    }

    public String toString() {
        return "ScaleInfo [electric=0, uint=0, type=0, softwareVersion=null, hardwareVersion=null]";
    }
}
