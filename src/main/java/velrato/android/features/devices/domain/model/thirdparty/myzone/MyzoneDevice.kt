/*
 * Describes the Myzone entry among the Bluetooth devices, built like the other device types here.
 * Injected helpers feed the enabled check, the hardware check depends on that result, and the
 * stored name and MAC address are read on each access. Its enabled rule matches the Garmin and
 * Polar ones and differs only in the preference key it reads.
 */
package velrato.android.features.devices.domain.model.thirdparty.myzone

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

class MyzoneDevice @Inject constructor() : BluetoothDevice() {

    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var packageManager: PackageManager
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Always false for coaching or food tracker users. Otherwise true without a primary club, or
     * with one when "feature.enable_myzone_heartrate_trackers" is set or the device is already
     * paired.
     */
    override val isEnabled: Boolean
        get() = !userDetails.hasCoachingFeatures() &&
                !userDetails.isFoodTrackerApp &&
                (!UserDetails.hasPrimaryClub() ||
                ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.instance, "feature.enable_myzone_heartrate_trackers", false) ||
                isPaired())

    override val hasBluetoothLe: Boolean
        get() = packageManager.hasSystemFeature("android.hardware.bluetooth_le") && isEnabled

    override val displayName: String get() = resourceRetriever.getString(R.string.bluetooth_device_myzone_name)
    override val imageResId = R.drawable.img_myzone
    /**
     * This is a getter, not a stored value, so a MAC address saved after construction is picked up
     * on the next read.
     */
    override val macAddress: String get() = FormatHelper.getUpdatedAppName(VelratoAppBase, "device.myzone_heartrate_trackers.mac_address", "")
    override val model = BluetoothDevice.Model.MYZONE_DEVICES
    override val gridImageResId = R.drawable.img_myzone
    /**
     * Anchored at the start and case-insensitive: "myzone MZ-3" matches, but "Band MYZONE" does
     * not.
     */
    override val namePattern = "(?i)^(MYZONE).*"
    override val serviceUuid: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
    override val subTitle: String? = null
    /**
     * Filed under chest bands, unlike the other three types here, which use the trackers-and-bands
     * category.
     */
    override val categoryResId = R.string.chest_band
    override val configuredName: String get() = FormatHelper.getUpdatedAppName(VelratoAppBase, "device.myzone_heartrate_trackers.name", "")

    companion object
}
