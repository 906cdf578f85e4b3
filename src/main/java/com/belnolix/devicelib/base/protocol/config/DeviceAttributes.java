/*
 * Declares an outer class that holds two nested static classes, neither of which has members.
 */
package com.belnolix.devicelib.base.protocol.config;

/*****************************对设备的一些共有参数***************************************/
public class DeviceAttributes {

    public static class UUID {
    }

    public static class UUIDID{
    }

}
