/*
 * Wraps raw bytes; toString lists each byte as an unsigned number after a space, so byte -1 shows
 * as " 255".
 */
package velrato.android.libraries.bluetooth.model

class Packet(val bytes: ByteArray) {

    override fun toString(): String {
        var packetString = ""

        bytes.forEach {
            packetString += " ${it.toUByte()}"
        }

        return packetString
    }
}
