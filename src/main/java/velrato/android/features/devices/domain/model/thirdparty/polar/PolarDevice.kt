/*
 * Describes the Polar entry among the Bluetooth devices as a field-injected BluetoothDevice
 * subclass. The enabled check reads user flags, the primary club, a stored preference and the
 * pairing state, and hasBluetoothLe also requires that check to pass. Name-related values are
 * fetched on every access, and the matching pattern only accepts names that begin with the brand.
 */
package velrato.android.features.devices.domain.model.thirdparty.polar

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

class PolarDevice @Inject constructor() : BluetoothDevice() {

    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var packageManager: PackageManager
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Always false for coaching or food tracker users. Otherwise true when the user has no primary
     * club, when "feature.enable_polar_heartrate_trackers" is stored as true, or when the device
     * is already paired.
     */
    override val isEnabled: Boolean
        get() = !userDetails.hasCoachingFeatures() &&
                !userDetails.isFoodTrackerApp &&
                (!UserDetails.hasPrimaryClub() ||
                ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.instance, "feature.enable_polar_heartrate_trackers", false) ||
                isPaired())

    override val hasBluetoothLe: Boolean
        get() = packageManager.hasSystemFeature("android.hardware.bluetooth_le") && isEnabled

    override val displayName: String get() = resourceRetriever.getString(R.string.bluetooth_device_polar_name)
    override val imageResId = R.drawable.img_polar
    override val macAddress: String get() = FormatHelper.getUpdatedAppName(VelratoAppBase, "device.polar_heartrate_trackers.mac_address", "")
    override val model = BluetoothDevice.Model.POLAR_DEVICES
    override val gridImageResId = R.drawable.img_polar
    /**
     * Anchored and case-insensitive: "POLAR H10" matches, but "My Polar" does not, because the
     * name must start with the brand.
     */
    override val namePattern = "(?i)^(Polar).*"
    /**
     * Same UUID string as the other three device types; namePattern and model are what set them
     * apart.
     */
    override val serviceUuid: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
    override val subTitle: String? = null
    override val categoryResId = R.string.trackers_and_bands
    override val configuredName: String get() = FormatHelper.getUpdatedAppName(VelratoAppBase, "device.polar_heartrate_trackers.name", "")

    companion object
}
