/*
 * Holds the GATT service UUID that MedisansBleManagerClosure looks up during discovery.
 */
package com.dravanex.scale.other.medisans.constant;

import java.util.UUID;

public class MedisansConst {

    /**
     * 服务UUID
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000f800-0000-1000-8000-00805f9b34fb");

}
