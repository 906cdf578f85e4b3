/*
 * Always sends command byte 44 with argument 1, and the constructor takes no on/off parameter.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class TurnOnOffRealTimeHeartRateMode : RequestPacket() {

    val packet: Packet

    init {
        packet = Packet(buildPacket(44, 1))
    }
}
