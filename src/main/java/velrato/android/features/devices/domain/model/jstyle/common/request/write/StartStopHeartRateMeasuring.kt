/*
 * Sends command byte 25 with argument 1 when start is true and 0 when it is false.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class StartStopHeartRateMeasuring(start: Boolean) : RequestPacket() {

    val packet: Packet

    init {
        val onOff = if (start) 1 else 0
        packet = Packet(buildPacket(25, onOff.toByte()))
    }
}
