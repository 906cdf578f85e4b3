/*
 * Builds the Bluetooth service, characteristic and descriptor UUIDs that the JStyle protocol
 * classes share.
 */
package velrato.android.features.devices.domain.model.jstyle.common.protocol

import java.util.UUID

open class JStyleProtocol {
    companion object {

        /**
         * Appends the Bluetooth base UUID suffix to an eight-hex-digit prefix, and UUID.fromString
         * throws if the prefix is malformed.
         */
        private fun fromShortUuid(shortUuid: String): UUID {
            return UUID.fromString("$shortUuid-0000-1000-8000-00805f9b34fb")
        }

        @JvmField
        val service = fromShortUuid("0000fff0")
        @JvmField
        val writeCharacteristic = fromShortUuid("0000fff6")
        @JvmField
        val notifyCharacteristic = fromShortUuid("0000fff7")
        @JvmField
        val clientConfigDescriptor = fromShortUuid("00002902")
    }
}
