package com.dravanex.scale.model;

/**
 * The scale a measurement comes from: its Bluetooth address and its model id (e.g. "CS30C").
 */
public class BleScale {
    public String mac;
    public String modelId;

    @Override
    public String toString() {
        return "BleScale{mac='" + mac + "', modelId='" + modelId + "'}";
    }
}
