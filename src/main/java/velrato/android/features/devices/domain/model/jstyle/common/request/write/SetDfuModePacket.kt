/*
 * Builds a 16-byte request by hand with byte 0 set to 71 and the rest left zero, and setChecksum
 * runs before the array is wrapped in Packet.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetDfuModePacket : RequestPacket() {

    val packet: Packet

    init {
        val packet = ByteArray(16)
        packet[0] = 71

        setChecksum(packet)

        this.packet = Packet(packet)
    }
}
