/*
 * Sends the distance unit under command byte 15 as one argument byte.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetDistanceUnitPacket(distanceUnit: DistanceUnit) : RequestPacket() {

    val packet: Packet

    init {
        // KM maps to 0, and every other DistanceUnit value maps to 1.
        packet = Packet(buildPacket(15, if (distanceUnit == DistanceUnit.KM) 0 else 1))
    }
}
