package velrato.android.common.domain.devices

import java.io.Serializable
import java.util.UUID

/**
 * A Bluetooth device the user can pair: a heart rate strap, a tracker or a scale. Each kind says
 * how it is shown (names, images), how it is found when scanning (the advertised name pattern and
 * the GATT service) and where its pairing is kept (the stored MAC address and name).
 */
abstract class BluetoothDevice : ExternalConnection() {

    /** The kinds of device; the ones made by a partner carry the origin their data is marked with. */
    enum class Model(val externalOrigin: ExternalOrigin?) : Serializable {
        GO(ExternalOrigin.NEO_HEALTH_GO),
        ONYX(ExternalOrigin.NEO_HEALTH_ONYX),
        ONYX_SE(ExternalOrigin.NEO_HEALTH_ONYX_SE),
        PULSE(ExternalOrigin.NEO_HEALTH_PULSE),
        BEAT(null),
        INBODY_570(ExternalOrigin.INBODY_570),
        INBODY_570_CLASSIC(ExternalOrigin.INBODY_570),
        ACCUNIQ_BC380(null),
        POLAR_DEVICES(null),
        GARMIN_DEVICES(null),
        MYZONE_DEVICES(null),
        OTHER_DEVICES(null),
    }

    abstract val model: Model

    /** Whether the user may use this kind of device (club settings, app kind, an existing pairing). */
    abstract val isEnabled: Boolean

    /** Whether the phone can talk to it (Bluetooth LE) and the user may use it. */
    abstract val hasBluetoothLe: Boolean

    abstract val displayName: String
    abstract val subTitle: String?
    abstract val imageResId: Int
    abstract val gridImageResId: Int
    abstract val categoryResId: Int

    /** Regular expression that the advertised name of such a device matches. */
    abstract val namePattern: String
    abstract val serviceUuid: UUID

    /**
     * The Bluetooth SIG company id in the device's manufacturer data; null when devices of this
     * kind are matched by their name only.
     */
    open val manufacturerId: Int? = null

    /** The MAC address of the paired device; empty when none is paired. */
    abstract val macAddress: String

    /** The name of the paired device, as the user saw it when pairing. */
    abstract val configuredName: String

    fun isPaired(): Boolean = macAddress.isNotEmpty()

    override fun isAvailable(): Boolean = isEnabled

    override fun canConnect(): Boolean = hasBluetoothLe
}
