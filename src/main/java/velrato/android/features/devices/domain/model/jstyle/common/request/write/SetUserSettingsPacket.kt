/*
 * Sends gender, age, height, weight and stride under command byte 2, one byte each in that order.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.common.domain.model.gender.Gender
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetUserSettingsPacket(gender: Gender, age: Int, height: Int, weight: Int, stride: Int) : RequestPacket() {

    val packet: Packet

    init {
        // FEMALE maps to 0, and any other Gender maps to 1.
        val gender = if (gender == Gender.FEMALE) 0 else 1
        // toByte keeps only the low eight bits, so a height of 300 would go out as 44.
        val age = age.toByte()
        val height = height.toByte()
        val weight = weight.toByte()
        val stride = stride.toByte()

        this.packet = Packet(buildPacket(2, gender.toByte(), age, height, weight, stride))
    }
}
