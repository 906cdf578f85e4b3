/*
 * Builds a read request with command byte 7 and the day as its single argument byte.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.read

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class GetActivityForDayPacket(day: Int) : RequestPacket() {

    val packet: Packet

    init {
        packet = Packet(buildPacket(7, day.toByte()))
    }
}
