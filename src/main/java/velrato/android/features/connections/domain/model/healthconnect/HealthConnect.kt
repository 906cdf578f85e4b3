/*
 * Models the Health Connect external connection: whether the platform SDK is usable for this user,
 * whether a connection may be made, and its persisted state and last sync time. The companion's
 * enable and disable write preference keys that isConnectionEnabled, isDisabledManually and
 * lastSyncTime read back, so those key strings must match across both.
 */
package velrato.android.features.connections.domain.model.healthconnect

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class HealthConnect @Inject constructor() : ExternalConnection(), ExternalConnection.Syncable {

    @Inject lateinit var context: Context
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var resourceRetriever: ResourceRetriever

    companion object {
        /**
         * Clears both stored change tokens to empty strings and resets the shared sync timestamp
         * tracker for Health Connect; disabledManually records whether the user or the app
         * switched it off.
         */
        fun disable(disabledManually: Boolean) {
            VelratoAppBase.getPrefs().putBoolean("health_connect.connection_enabled", false)
            VelratoAppBase.getPrefs().putString("health_connect.exercise_changes_token", "")
            VelratoAppBase.getPrefs().putString("health_connect.steps_changes_token", "")
            VelratoAppBase.getPrefs().putBoolean("health_connect.is_disabled_manually", disabledManually)

            CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.HEALTH_CONNECT)
        }

        fun enable() {
            // Resets the stored permission-denied count to zero and clears the manual flag; the
            // change tokens are left as they are.
            VelratoAppBase.getPrefs().putInt(0, "health_connect.permission_denied_amount")
            VelratoAppBase.getPrefs().putBoolean("health_connect.connection_enabled", true)
            VelratoAppBase.getPrefs().putBoolean("health_connect.is_disabled_manually", false)
        }
    }

    override val lastSyncTime: Timestamp
        get() {
            // A missing key defaults to 0, so a connection that was never synced yields a
            // timestamp built from 0 milliseconds.
            val timestamp = VelratoAppBase.getPrefs().preferences.getLong("health_connect.last_sync", 0L)
            return Timestamp.Factory.fromMillis(timestamp)
        }

    override fun isAvailable(): Boolean {
        val sdkStatus = HealthConnectClient.getSdkStatus(context)
        // Any status other than SDK_UNAVAILABLE passes, including one that requires a provider
        // update.
        return sdkStatus != HealthConnectClient.SDK_UNAVAILABLE
            && !userDetails.hasCoachingFeatures()
            && !userDetails.isFoodTrackerApp
    }

    override fun canConnect(): Boolean {
        // Unlike isAvailable, this also requires the activity calendar feature; that flag is
        // checked first and short-circuits the SDK query.
        return clubFeatures.isActivityCalendarEnabled && isAvailable()
    }

    var isConnectionEnabled: Boolean
        get() = ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "health_connect.connection_enabled", false)
        set(value) = ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "health_connect.connection_enabled", value)

    /** Whether the user switched the connection off (rather than the app, for missing permissions). */
    fun isDisabledManually(): Boolean =
        ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "health_connect.is_disabled_manually", false)
}
