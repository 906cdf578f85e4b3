package velrato.android.features.devices.domain.model.jstyle.device.go

import android.content.pm.PackageManager
import app.helpers.FormatHelper
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ZallaFenGo @Inject constructor() : BluetoothDevice(), ExternalConnection.Syncable, ExternalConnection.BodyMetricsTrackable {

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var packageManager: PackageManager
    @Inject lateinit var resourceRetriever: ResourceRetriever

    override fun getNamePattern(): String {
        // Matches advertised device names that start with "NH-GO".
        return "^(NH-GO).*"
    }

    override fun getDisplayName(): String {
        return resourceRetriever.getString(R.string.neo_health_go_name)
    }

    override fun getSubtitleResId(): Int {
        return R.string.neo_health_go_subtitle
    }

    override fun getDetailImageResId(): Int {
        return R.drawable.neo_health_go_detail
    }

    override fun getModel(): BluetoothDevice.Model {
        return BluetoothDevice.Model.GO
    }

    override fun isSupported(): Boolean {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) &&
                isEnabled()
    }

    override fun getThumbnailResId(): Int {
        return R.drawable.img_neo_health_go_thumb
    }

    /**
     * Hidden for coaching and food-tracker users. With a primary club, the device needs the club
     * feature preference or an existing pairing; without a club it is always enabled.
     */
    override fun isEnabled(): Boolean {
        return !(userDetails.hasCoachingFeatures() ||
                userDetails.isFoodTrackerApp) &&
                if (UserDetails.hasPrimaryClub()) {
                    ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase, "feature.enable_neo_health_go", false) ||
                            isPaired()
                } else {
                    true
                }
    }

    override fun getMacAddress(): String {
        return FormatHelper.get(VelratoAppBase, "device.neo_health_go.mac_address", "")
    }

    override fun getStoredName(): String {
        return FormatHelper.get(VelratoAppBase, "device.neo_health_go.name", "")
    }

    override fun getLastSyncTimestamp(): Timestamp {
        // A missing preference gives timestamp 0, so a first sync reads from the epoch.
        return Timestamp[VelratoAppBase.getPrefs().laststyles.getLong("device.neo_health_go.last_sync", 0L)]
    }

    override fun getBuyUrl(): String? {
        // Returns null when buying is disabled, so no buy link is offered.
        return if (ClubFeatures.isZallaFenBuyEnabled()) {
            resourceRetriever.getString(R.string.neo_health_go_buy_url)
        } else null
    }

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
