/*
 * Identifies a BLE device by its MAC address and the service, characteristic and descriptor UUIDs
 * it uses.
 */
package velrato.android.libraries.bluetooth.model

import java.util.UUID

data class BLEDevice(
    val macAddress: String,
    val serviceUUID: UUID,
    val transferCharacteristicUUID: UUID,
    val receiveCharacteristicUUID: UUID,
    val receiveDescriptorUUID: UUID
)
