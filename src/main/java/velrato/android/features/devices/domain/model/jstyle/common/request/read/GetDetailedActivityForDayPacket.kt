/*
 * Has the same shape as GetActivityForDayPacket but uses command byte 67, and the day keeps only
 * its low eight bits, so 256 goes out as 0.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.read

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class GetDetailedActivityForDayPacket(day: Int) : RequestPacket() {

    val packet: Packet

    init {
        packet = Packet(buildPacket(67, day.toByte()))
    }
}
