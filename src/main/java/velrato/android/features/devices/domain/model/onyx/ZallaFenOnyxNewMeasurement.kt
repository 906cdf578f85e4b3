/*
 * Holds the raw bytes of one scale notification as sent on the measurement channel.
 */
package velrato.android.features.devices.domain.model.onyx

class ZallaFenOnyxNewMeasurement(
        val payload: ByteArray
)
