package velrato.android.features.devices.domain.model.accuniq.model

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
 * ACCUNIQ BC380 body composition scale; its pairing is kept under the keys that
 * BluetoothDeviceBondInteractor stores for ACCUNIQ_BC380.
 */
class AccuniqBC380 @Inject constructor() : BluetoothDevice(), ExternalConnection.Syncable, ExternalConnection.BodyMetricsTrackable {

    @Inject
    lateinit var packageManager: PackageManager

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override val displayName: String
        get() = resourceRetriever.getString(R.string.accuniq_bc380_name)

    override val imageResId: Int
        get() = R.drawable.accuniq_device_image

    override val lastSyncTime: Timestamp
        get() = Timestamp.Factory.fromMillis(VelratoAppBase.prefs.preferences.getLong("device.accuniq_bc380.last_sync", 0))

    override val trackedMetrics: Array<String>
        get() = arrayOf()

    override val macAddress: String
        get() = VelratoAppBase.prefs.getStringWithDefault("device.accuniq_bc380.mac_address", "")

    override val gridImageResId: Int
        get() = R.drawable.accuniq_logo

    override val configuredName: String
        get() = VelratoAppBase.prefs.getStringWithDefault("device.accuniq_bc380.name", "")

    override val model: BluetoothDevice.Model
        get() = BluetoothDevice.Model.ACCUNIQ_BC380

    override val subTitle: String?
        get() = resourceRetriever.getString(R.string.accuniq_bc380_subtitle)

    override val namePattern: String
        get() = "(?i).*BC380.*"

    /** Whether the phone has Bluetooth LE. */
    override val hasBluetoothLe: Boolean
        get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    /** A club's scale: whoever is at the scale may use it. */
    override val isEnabled: Boolean
        get() = true

    override val categoryResId: Int
        get() = R.string.body_scales

    /** The Bluetooth weight scale service. */
    override val serviceUuid: UUID
        get() = UUID.fromString("0000181d-0000-1000-8000-00805f9b34fb")
}
