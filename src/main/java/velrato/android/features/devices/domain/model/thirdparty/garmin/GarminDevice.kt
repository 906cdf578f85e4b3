/*
 * Describes the Garmin entry among the app's Bluetooth devices as a BluetoothDevice subclass whose
 * helpers arrive by field injection. isEnabled combines user flags, the primary-club check, a
 * stored feature preference and the pairing state, and hasBluetoothLe adds a hardware check on top
 * of that result. Display name, MAC address and configured name are read again on every access,
 * while the pattern, UUID, model and resource ids are fixed when the object is built.
 */
package velrato.android.features.devices.domain.model.thirdparty.garmin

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

class GarminDevice @Inject constructor() : BluetoothDevice() {

    /**
     * These fields must be injected before isEnabled, hasBluetoothLe or displayName are read;
     * reading a lateinit field earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var packageManager: PackageManager
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Recomputed on every read. Coaching features or the food tracker app always give false.
     * Otherwise any one of these gives true: no primary club, the stored flag (default false), or
     * an existing pairing. Example: primary club, flag unset, not paired gives false.
     */
    override val isEnabled: Boolean
        get() = !userDetails.hasCoachingFeatures() &&
                !userDetails.isFoodTrackerApp &&
                (!UserDetails.hasPrimaryClub() ||
                ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.instance, "feature.enable_garmin_heartrate_trackers", false) ||
                isPaired())

    /**
     * The && short-circuits, so isEnabled is only evaluated on devices that report the BLE system
     * feature.
     */
    override val hasBluetoothLe: Boolean
        get() = packageManager.hasSystemFeature("android.hardware.bluetooth_le") && isEnabled

    override val displayName: String get() = resourceRetriever.getString(R.string.bluetooth_device_garmin_name)
    override val imageResId = R.drawable.img_garmin
    override val macAddress: String get() = FormatHelper.getUpdatedAppName(VelratoAppBase, "device.garmin_heartrate_trackers.mac_address", "")
    override val model = BluetoothDevice.Model.GARMIN_DEVICES
    override val gridImageResId = R.drawable.img_garmin
    /**
     * Case-insensitive, and the leading and trailing .* let a listed word match anywhere in the
     * name: "Forerunner 255" and "My Venu 2" both match.
     */
    override val namePattern = "(?i)^.*(D2|Descent|Enduro|Epix|Fenix|Forerunner|Instinct|MARQ|tactix|Venu|vívosmart|Approach|quatix|vívoactive).*"
    override val serviceUuid: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
    override val subTitle: String? = null
    override val categoryResId = R.string.trackers_and_bands
    override val configuredName: String get() = FormatHelper.getUpdatedAppName(VelratoAppBase, "device.garmin_heartrate_trackers.name", "")
    /**
     * Garmin is the only device type here that sets a manufacturer id; the others leave it to
     * BluetoothDevice.
     */
    override val manufacturerId: Int? = 135

    companion object
}
