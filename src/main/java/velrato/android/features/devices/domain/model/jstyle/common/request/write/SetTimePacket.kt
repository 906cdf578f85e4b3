/*
 * Captures the current time in the default time zone once, at construction, and sends it under
 * command byte 1 as six fields passed through toBcd.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

import java.util.Calendar

class SetTimePacket : RequestPacket() {

    val packet: Packet

    init {
        val calendar = Calendar.getInstance()
        // The year is sent as its offset from 2000, and the month gets 1 added because
        // Calendar.MONTH counts January as 0; the hour comes from HOUR_OF_DAY, so it runs from 0
        // to 23.
        packet = Packet(
            buildPacket(
                1,
                toBcd(calendar[Calendar.YEAR] - 2000).toByte(),
                toBcd(calendar[Calendar.MONTH] + 1).toByte(),
                toBcd(calendar[Calendar.DAY_OF_MONTH]).toByte(),
                toBcd(calendar[Calendar.HOUR_OF_DAY]).toByte(),
                toBcd(calendar[Calendar.MINUTE]).toByte(),
                toBcd(calendar[Calendar.SECOND]).toByte()
            )
        )
    }
}
