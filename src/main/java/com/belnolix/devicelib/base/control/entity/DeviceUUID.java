package com.belnolix.devicelib.base.control.entity;

import java.util.UUID;

public class DeviceUUID{
    public UUID serviceUUID;
    public UUID characterUUID;

    /**
     * 构造函数
     *
     * @param serviceUUID   服务UUID
     * @param characterUUID 特征UUID
     */
    public DeviceUUID(String serviceUUID, String characterUUID) {
        // Both strings must be in standard UUID form, or fromString throws
        // IllegalArgumentException; a null string throws NullPointerException.
        this.serviceUUID = UUID.fromString(serviceUUID);
        this.characterUUID = UUID.fromString(characterUUID);
        // standard notification descriptor UUID; the result is not kept
        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Leaves both serviceUUID and characterUUID null.
     */
    public DeviceUUID() {

    }

    @Override
    public final String toString() {
        return "DeviceUUID{" +
                "serviceUUID=" + serviceUUID +
                ", characterUUID=" + characterUUID +
                '}';
    }
}
