/*
 * Sends the clock format under command byte 55 as one argument byte.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetTimeFormatPacket(timeFormat: TimeFormat) : RequestPacket() {

    val packet: Packet

    enum class TimeFormat(val timeValue: Int) {
        T_12_HOUR(0), T_24_HOUR(1);

        fun getValue(): Byte {
            return timeValue.toByte()
        }
    }

    init {
        // Reads timeValue directly, which gives the same byte getValue returns: 0 for 12-hour and
        // 1 for 24-hour.
        packet = Packet(buildPacket(55, timeFormat.timeValue.toByte()))
    }
}
