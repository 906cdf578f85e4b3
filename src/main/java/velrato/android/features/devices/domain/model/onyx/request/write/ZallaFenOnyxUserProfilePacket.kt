/*
 * Builds an 8-byte profile frame in init: two fixed header bytes, five values each cut to their
 * low 8 bits, then a one-byte XOR checksum.
 */
package velrato.android.features.devices.domain.model.onyx.request.write

class ZallaFenOnyxUserProfilePacket(gender: Int, height: Int, age: Int, unitSystem: Int, activityLevel: Int) {

    val bytes: ByteArray

    init {
        val data = ByteArray(8)

        data[0] = 0xfe.toByte()
        data[1] = 0x01.toByte()
        data[2] = gender.toByte()
        data[3] = height.toByte()
        data[4] = age.toByte()
        data[5] = unitSystem.toByte()
        data[6] = activityLevel.toByte()

        // XOR checksum over all bytes between the header and the checksum byte
        var checksum = 0x00
        // Folds in indices 1 through 6, so the second header byte counts toward the checksum and
        // the first does not.
        for (i in 1 until data.size - 1) {
            checksum = checksum xor data[i].toInt()
        }
        data[data.size - 1] = checksum.toByte()

        bytes = data
    }

    companion object

}
