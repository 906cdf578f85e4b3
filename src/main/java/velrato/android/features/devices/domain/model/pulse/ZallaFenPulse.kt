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

    @JvmField
    public val serviceUuid: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")

    /**
     * Hidden for coaching and food tracker users; otherwise shown when there is no primary club,
     * the preference flag is set, or isEnabled returns true.
     */
    override fun isAvailableForUser(): Boolean {
        return !userDetails.hasCoachingFeatures() &&
               !userDetails.isFoodTrackerApp &&
               (!userDetails.hasPrimaryClub() ||
                VelratoAppBase.prefs.getBoolean("feature.enable_neo_health_pulse", false) ||
                isEnabled())
    }

    override fun isSupportedByDevice(): Boolean {
        // Needs Bluetooth LE hardware as well as the availability rules above.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isAvailableForUser()
    }

    override fun getDetailImageResId(): Int {
        return R.drawable.neo_health_pulse_detail
    }

    override fun getDescriptionResId(): Int {
        return R.string.chest_band
    }

    override fun getName(): String {
        return resourceRetriever.getString(R.string.neo_health_pulse_name)
    }

    override fun getMacAddress(): String {
        val pulseKey = "device.neo_health_pulse.mac_address"
        val defaultPulseMacAddress = ""
        // Returns an empty string when no address has been stored.
        return VelratoAppBase.prefs.getString(pulseKey, defaultPulseMacAddress)
    }

    override fun getModel(): BluetoothDevice.Model {
        return BluetoothDevice.Model.PULSE
    }

    override fun getThumbnailResId(): Int {
        return R.drawable.img_neo_health_pulse_thumb
    }

    override fun getNameRegex(): String {
        return NAME_REGEX
    }

    override fun getServiceUuid(): UUID {
        return serviceUuid
    }

    override fun getDescription(): String? {
        return null
    }

    override fun getDisplayName(): String {
        val pulseKey = "device.neo_health_pulse.name"
        val defaultPulseName = ""
        // Returns an empty string when no name has been stored.
        return VelratoAppBase.prefs.getString(pulseKey, defaultPulseName)
    }

    companion object {

        /**
         * Matches advertised names that start with PULSE; the match is case-sensitive.
         */
        private const val NAME_REGEX = "^(PULSE).*"

    }

}
