/*
 * Describes a catch-all Bluetooth device entry whose name pattern accepts any advertised name. Its
 * enabled rule inverts the club condition of the branded types: it requires a primary club instead
 * of being enabled without one. As with the others, the injected helpers must be set before any
 * property is read, and the name and MAC address come from storage on each access.
 */
package velrato.android.features.devices.domain.model.thirdparty.other

import android.content.pm.PackageManager
import app.helpers.FormatHelper
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import java.util.UUID
import javax.inject.Inject

class OtherOpenBluetoothDevice @Inject constructor() : BluetoothDevice() {

    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var packageManager: PackageManager
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Example: without a primary club the result is false even if the device is paired. With a
     * primary club it is true only when the stored flag is set or the device is paired. Coaching
     * or food tracker users always get false.
     */
    override val isEnabled: Boolean
        get() = !userDetails.hasCoachingFeatures() &&
                !userDetails.isFoodTrackerApp &&
                (UserDetails.hasPrimaryClub() &&
                (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.instance, "feature.enable_other_heartrate_trackers", false) || isPaired()))

    override val hasBluetoothLe: Boolean
        get() = packageManager.hasSystemFeature("android.hardware.bluetooth_le") && isEnabled

    override val displayName: String get() = resourceRetriever.getString(R.string.bluetooth_device_other_name)
    override val imageResId = R.drawable.img_other_devices
    override val macAddress: String get() = FormatHelper.getUpdatedAppName(VelratoAppBase, "device.other_heartrate_trackers.mac_address", "")
    override val model = BluetoothDevice.Model.OTHER_DEVICES
    /**
     * Unlike the branded types, the grid uses a different drawable from imageResId.
     */
    override val gridImageResId = R.drawable.img_other_devices_grid
    /**
     * A lazy group over any characters matches every name, including an empty one, so any scanned
     * name passes this pattern.
     */
    override val namePattern = "(.*?)"
    override val serviceUuid: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
    override val subTitle: String? = null
    override val categoryResId = R.string.trackers_and_bands
    override val configuredName: String get() = FormatHelper.getUpdatedAppName(VelratoAppBase, "device.other_heartrate_trackers.name", "")
}
