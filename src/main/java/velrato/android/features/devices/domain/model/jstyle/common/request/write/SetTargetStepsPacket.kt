/*
 * Sends the step target under command byte 11 as three big-endian bytes.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetTargetStepsPacket(targetSteps: Int) : RequestPacket() {

    val packet: Packet

    init {
        // Only the low 24 bits survive, so 10000 (0x002710) goes out as 0x00, 0x27, 0x10.
        packet = Packet(
            buildPacket(
                11,
                (targetSteps shr 16).toByte(),
                (targetSteps shr 8).toByte(),
                targetSteps.toByte()
            )
        )
    }
}
