/*
 * Presents a chest band as a BluetoothDevice that matches advertised names beginning with PULSE.
 * It looks up its display name through ResourceRetriever and reads its saved address and name from
 * app preferences. Whether it is shown depends on user details, club state, a preference flag and
 * pairing. Bluetooth LE support additionally needs the platform feature.
 */
package velrato.android.features.devices.domain.model.pulse

import android.content.pm.PackageManager

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R

import java.util.UUID

import javax.inject.Inject

class ZallaFenPulse @Inject constructor() : BluetoothDevice() {

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var packageManager: PackageManager
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var userDetails: UserDetails

    override val serviceUuid: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")

    /**
     * Hidden for coaching and food tracker users; otherwise shown when there is no primary club,
     * the preference flag is set, or the device is paired.
     */
    override val isEnabled: Boolean
        get() = !userDetails.hasCoachingFeatures() &&
               !userDetails.isFoodTrackerApp &&
               (!userDetails.hasPrimaryClub() ||
                VelratoAppBase.prefs.getOrSetBoolean("feature.enable_neo_health_pulse", false) ||
                isPaired())

    /**
     * Requires both the platform LE feature and isEnabled, so a hidden device never reports LE
     * support.
     */
    override val hasBluetoothLe: Boolean
        get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isEnabled

    override val imageResId: Int = R.drawable.neo_health_pulse_detail

    override val categoryResId: Int = R.string.chest_band

    override val displayName: String
        get() = resourceRetriever.getString(R.string.neo_health_pulse_name)

    override val macAddress: String
        get() {
            val pulseKey = "device.neo_health_pulse.mac_address"
            // An empty string comes back when no address has been stored, so callers never get
            // null.
            val defaultPulseMacAddress = ""
            return VelratoAppBase.prefs.getStringWithDefault(pulseKey, defaultPulseMacAddress)
        }

    override val model: BluetoothDevice.Model = BluetoothDevice.Model.PULSE

    override val gridImageResId: Int = R.drawable.img_neo_health_pulse_thumb

    override val namePattern: String = NAME_REGEX

    override val subTitle: String? = null

    override val configuredName: String
        get() {
            // Uses the same preference lookup as macAddress and is read again on each access, so
            // later saves show up.
            val pulseKey = "device.neo_health_pulse.name"
            val defaultPulseName = ""
            return VelratoAppBase.prefs.getStringWithDefault(pulseKey, defaultPulseName)
        }

    companion object {

        /**
         * Case-sensitive and anchored at the start, so any name that begins with PULSE matches
         * whatever follows.
         */
        private const val NAME_REGEX = "^(PULSE).*"

    }

}
