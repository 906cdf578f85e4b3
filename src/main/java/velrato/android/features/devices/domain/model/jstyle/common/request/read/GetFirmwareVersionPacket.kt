/*
 * Builds a 16-byte request by hand: byte 0 is 39, all other bytes stay zero, and setChecksum runs
 * on the array before it is wrapped.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.read

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class GetFirmwareVersionPacket : RequestPacket() {

    val packet: Packet

    init {
        val packet = ByteArray(16)
        packet[0] = 39
        setChecksum(packet)

        this.packet = Packet(packet)
    }
}
