/*
 * Describes the Go tracker to the device list: how its advertised name is matched, its texts and
 * images, its service UUID, the metrics it tracks and whether it can be used. Pairing data and
 * forwarding switches are read from and written to app preferences. Availability comes from the
 * user's features and club. Dependencies arrive by field injection, so the getters that use them
 * work only after injection.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go

import android.content.pm.PackageManager
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.features.devices.domain.model.jstyle.common.protocol.JStyleProtocol
import java.util.UUID
import javax.inject.Inject

class ZallaFenGo @Inject constructor() : BluetoothDevice(), ExternalConnection.Syncable, ExternalConnection.BodyMetricsTrackable {

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var packageManager: PackageManager
    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * Matches any advertised name that begins with NH-GO, whatever follows.
     */
    override val namePattern: String = "^(NH-GO).*"


    override val displayName: String
        get() = resourceRetriever.getString(R.string.neo_health_go_name)

    override val subTitle: String?
        get() = resourceRetriever.getString(R.string.neo_health_go_subtitle)

    override val imageResId: Int = R.drawable.neo_health_go_detail

    override val model: BluetoothDevice.Model = BluetoothDevice.Model.GO

    /**
     * Needs both the platform BLE feature and isEnabled, so a device that is not enabled reports
     * no BLE support.
     */
    override val hasBluetoothLe: Boolean
        get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) &&
                isEnabled

    override val gridImageResId: Int = R.drawable.img_neo_health_go_thumb

    override val categoryResId: Int = R.string.trackers_and_bands

    override val serviceUuid: UUID = JStyleProtocol.service

    /**
     * Users with coaching features or the food tracker app never get the device. Otherwise, a user
     * with a primary club needs the feature flag or an existing pairing, while a user without one
     * always gets it. Example: a club member with the flag off and no pairing gets false.
     */
    override val isEnabled: Boolean
        get() = !(userDetails.hasCoachingFeatures() ||
                userDetails.isFoodTrackerApp) &&
                if (UserDetails.hasPrimaryClub()) {
                    ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase, "feature.enable_neo_health_go", false) ||
                            isPaired()
                } else {
                    true
                }

    /**
     * An empty string is returned when no MAC address has been stored, and the same default
     * applies to the configured name below.
     */
    override val macAddress: String
        get() = VelratoAppBase.prefs.getStringWithDefault("device.neo_health_go.mac_address", "")

    override val configuredName: String
        get() = VelratoAppBase.prefs.getStringWithDefault("device.neo_health_go.name", "")

    /**
     * Falls back to 0 millis when no sync time has been stored, so a first sync starts from that
     * timestamp.
     */
    override val lastSyncTime: Timestamp
        get() = Timestamp.fromMillis(VelratoAppBase.prefs.preferences.getLong("device.neo_health_go.last_sync", 0L))

    /** Whether incoming calls are forwarded to the Go as reminders; kept in the preferences. */
    var isCallForwardingEnabled: Boolean
        get() = ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase, "device.neo_health_goenable.call.notification", false)
        set(value) = ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase, "device.neo_health_goenable.call.notification", value)

    /** Whether WhatsApp messages are forwarded to the Go as reminders; kept in the preferences. */
    var isWhatsAppForwardingEnabled: Boolean
        get() = ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase, "device.neo_health_goenable.whatsapp.notification", false)
        set(value) = ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase, "device.neo_health_goenable.whatsapp.notification", value)

    /** The Go counts as connected once it is paired with this phone. */
    fun isConnected(): Boolean = isPaired()

    fun getBuyUrl(): String? {
        // Returns null when buying is off in the club features, so callers must handle a missing
        // link.
        return if (ClubFeatures.isZallaFenBuyEnabled()) {
            resourceRetriever.getString(R.string.neo_health_go_buy_url)
        } else null
    }

    /**
     * Metric keys this device can report, built as a new array on every read.
     */
    override val trackedMetrics: Array<String>
        get() = arrayOf(
                "steps",
                "steps_distance",
                "steps_kcal",
                "hours_active",
                "hours_sleep")

    companion object {
        internal const val defaultValue: Int = 0
    }
}
