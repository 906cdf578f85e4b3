package velrato.android.features.devices.domain.model.beat

import android.content.pm.PackageManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import java.util.UUID
import javax.inject.Inject

/**
 * The Neo Health Beat heart-rate band: a standard Bluetooth LE heart rate device, gated like the
 * Pulse, that the shop sells when the club allows it.
 */
class ZallaFenBeat @Inject constructor() : BluetoothDevice() {

    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var packageManager: PackageManager
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Hidden for coaching and food tracker users; otherwise shown when there is no primary club,
     * the preference flag is set, or the band is paired.
     */
    override val isEnabled: Boolean
        get() = !userDetails.hasCoachingFeatures() &&
                !userDetails.isFoodTrackerApp &&
                (!userDetails.hasPrimaryClub() ||
                    VelratoAppBase.prefs.getOrSetBoolean("feature.enable_neo_health_beat", false) ||
                    isPaired())

    override val hasBluetoothLe: Boolean
        get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isEnabled

    override val displayName: String get() = resourceRetriever.getString(R.string.neo_health_beat_name)
    override val subTitle: String? = null
    override val imageResId = R.drawable.neo_health_beat_promotion
    override val gridImageResId = R.drawable.neo_health_beat_promotion
    override val categoryResId = R.string.chest_band
    override val model = BluetoothDevice.Model.BEAT

    /** Advertised names start with BEAT; the match is case-sensitive. */
    override val namePattern = "^(BEAT).*"

    /** The Bluetooth SIG heart rate service. */
    override val serviceUuid: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")

    override val macAddress: String
        get() = VelratoAppBase.prefs.getStringWithDefault("device.neo_health_beat.mac_address", "")

    override val configuredName: String
        get() = VelratoAppBase.prefs.getStringWithDefault("device.neo_health_beat.name", "")

    /** Whether the shop link for the band may be shown (the club allows buying Neo Health devices). */
    fun hasProductUrl(): Boolean = ClubFeatures.isZallaFenBuyEnabled()

    fun getProductUrl(): String = resourceRetriever.getString(R.string.neo_health_beat_buy_url)

    companion object
}
