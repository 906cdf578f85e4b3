/*
 * RequestPacket subclass with no body and no packet property.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.request.RequestPacket

class SetNamePacket : RequestPacket() {
}
