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
 * INBODY 570 Classic device.
 */
class Inbody570Classic @Inject constructor() : BluetoothDevice(), ExternalConnection.Syncable, ExternalConnection.BodyMetricsTrackable {

    /**
     * Injected after construction; hasBluetoothLe throws if called before injection.
     */
    @Inject
    lateinit var packageManager: PackageManager

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Shares the name string with Inbody570; model and the preference keys tell the two apart.
     */
    override val name: String
        get() = resourceRetriever.getString(R.string.inbody_570_name)

    override val imageResId: Int
        get() = R.drawable.inbody_device_image

    /**
     * Uses its own key, separate from Inbody570, and falls back to 0 millis when unset.
     */
    override val lastSyncTimestamp: Timestamp
        get() = Timestamp.Factory.fromMillis(VelratoAppBase.prefs.sharedPreferences.getLong("device.inbody_570_classic.last_sync", 0))

    override val supportedDataTypes: Array<out String>
        get() = arrayOf()

    override val isSyncSupported: Boolean
        get() = true

    override val macAddress: String
        get() = FormatHelper.translate(VelratoAppBase, "device.inbody_570_classic.mac_address", "")

    override val logoResId: Int
        get() = R.drawable.inbody_logo

    override val storedName: String
        get() = FormatHelper.translate(VelratoAppBase, "device.inbody_570_classic.name", "")

    override val pairingKey: String?
        get() = null

    override val model: Model
        get() = Model.INBODY_570_CLASSIC

    override val subtitleResId: Int
        get() = R.string.inbody_570_subtitle

    /**
     * Plain literal with no wildcards or (?i), unlike Inbody570; under a full regex match it
     * accepts only the exact name INBODY.
     */
    override val deviceNamePattern: String
        get() = "INBODY"

    /**
     * @return True when the device supports bluetooth low energy
     */
    override fun hasBluetoothLe(): Boolean {
        // Checks the phone's Bluetooth LE feature, not the scale's.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    companion object
}
