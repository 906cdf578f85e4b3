/*
 * Describes the InBody 570 scale as a Bluetooth device. Its labels come from the injected
 * ResourceRetriever. Its MAC address, configured name and last sync time are read from app
 * preferences under keys that begin with "device.inbody_570.". Bluetooth LE support is checked
 * through the injected PackageManager. Both injected fields must be set before any getter that
 * uses them is read.
 */
package velrato.android.features.devices.domain.model.inbody.model

import android.content.pm.PackageManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import java.util.UUID
import javax.inject.Inject

/**
 * INBODY 570 Body Scale Device.
 */
class Inbody570 @Inject constructor() : BluetoothDevice(), ExternalConnection.Syncable, ExternalConnection.BodyMetricsTrackable {

    /**
     * Only hasBluetoothLe reads this field, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var packageManager: PackageManager

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override val displayName: String
        get() = resourceRetriever.getString(R.string.inbody_570_name)

    override val imageResId: Int
        get() = R.drawable.inbody_device_image

    /**
     * The stored value is in milliseconds; if nothing has been stored, the default of 0 millis is
     * passed to fromMillis.
     */
    override val lastSyncTime: Timestamp
        get() = Timestamp.Factory.fromMillis(VelratoAppBase.prefs.preferences.getLong("device.inbody_570.last_sync", 0))

    override val trackedMetrics: Array<String>
        get() = arrayOf()

    val isSyncSupported: Boolean
        get() = true

    /**
     * Returns an empty string until a MAC address has been saved under this key.
     */
    override val macAddress: String
        get() = VelratoAppBase.prefs.getStringWithDefault("device.inbody_570.mac_address", "")

    override val gridImageResId: Int
        get() = R.drawable.inbody_logo

    override val configuredName: String
        get() = VelratoAppBase.prefs.getStringWithDefault("device.inbody_570.name", "")

    val pairingKey: String?
        get() = null

    override val model: BluetoothDevice.Model
        get() = BluetoothDevice.Model.INBODY_570

    override val subTitle: String?
        get() = resourceRetriever.getString(R.string.inbody_570_subtitle)

    /**
     * As a regular expression this matches any name that contains INBODY in any letter case, so
     * "InBody570-01" matches.
     */
    override val namePattern: String
        get() = "(?i).*INBODY.*"

    /**
     * @return True when the device supports bluetooth low energy (Bluetooth 4.0+)
     */
    override val hasBluetoothLe: Boolean
        get() {
        // Checks the phone running the app, not the scale.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    /** A club's scale: whoever is at the scale may use it. */
    override val isEnabled: Boolean
        get() = true

    override val categoryResId: Int
        get() = R.string.body_scales

    /** The Bluetooth weight scale service that the scale advertises. */
    override val serviceUuid: UUID
        get() = UUID.fromString("0000181d-0000-1000-8000-00805f9b34fb")

    companion object
}
