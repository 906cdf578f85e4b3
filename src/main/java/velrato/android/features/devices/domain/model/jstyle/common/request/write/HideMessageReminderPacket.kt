/*
 * Builds a request on command byte 77, the same command ShowMessageReminderPacket uses, with the
 * single argument 7.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class HideMessageReminderPacket : RequestPacket() {

    val packet: Packet

    init {
        packet = Packet(buildPacket(77, 7))
    }
}
