package velrato.android.features.devices.domain.model.inbody.model

import app.helpers.FormatHelper
import android.content.pm.PackageManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * INBODY 570 Body Scale Device.
 */
class Inbody570 @Inject constructor() : BluetoothDevice(), ExternalConnection.Syncable, ExternalConnection.BodyMetricsTrackable {

    /**
     * Injected after construction, so hasBluetoothLe must not run before injection or lateinit
     * throws.
     */
    @Inject
    lateinit var packageManager: PackageManager

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override val name: String
        get() = resourceRetriever.getString(R.string.inbody_570_name)

    override val imageResId: Int
        get() = R.drawable.inbody_device_image

    /**
     * Falls back to 0 millis when no sync time has been stored under this key.
     */
    override val lastSyncTimestamp: Timestamp
        get() = Timestamp.Factory.fromMillis(VelratoAppBase.prefs.sharedPreferences.getLong("device.inbody_570.last_sync", 0))

    /**
     * Empty, so this device declares no supported data type strings.
     */
    override val supportedDataTypes: Array<out String>
        get() = arrayOf()

    override val isSyncSupported: Boolean
        get() = true

    /**
     * Defaults to an empty string when nothing is stored under this key.
     */
    override val macAddress: String
        get() = FormatHelper.translate(VelratoAppBase, "device.inbody_570.mac_address", "")

    override val logoResId: Int
        get() = R.drawable.inbody_logo

    override val storedName: String
        get() = FormatHelper.translate(VelratoAppBase, "device.inbody_570.name", "")

    /**
     * Null means no pairing key is supplied for this device.
     */
    override val pairingKey: String?
        get() = null

    override val model: Model
        get() = Model.INBODY_570

    override val subtitleResId: Int
        get() = R.string.inbody_570_subtitle

    /**
     * (?i) makes the match case-insensitive, and .* on both sides accepts INBODY anywhere in the
     * name.
     */
    override val deviceNamePattern: String
        get() = "(?i).*INBODY.*"

    /**
     * @return True when the device supports bluetooth low energy (Bluetooth 4.0+)
     */
    override fun hasBluetoothLe(): Boolean {
        // Reports whether the phone, not the scale, has the Bluetooth LE feature.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    companion object
}
