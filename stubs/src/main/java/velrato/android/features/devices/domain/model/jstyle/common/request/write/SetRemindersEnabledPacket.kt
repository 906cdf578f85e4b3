// Stand-in for the Go band's "reminders enabled" write packet, which the tree doesn't hold: the
// band's command for it isn't known (its other write packets each carry their own command byte), so
// this packet carries no command and no bytes, and the band is told nothing by it.
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetRemindersEnabledPacket : RequestPacket() {

    val packet: Packet = Packet(ByteArray(0))
}
