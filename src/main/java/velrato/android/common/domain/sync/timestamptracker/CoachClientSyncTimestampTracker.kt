/*
 * Stores and reads per-member sync timestamps in the sync preferences, with one entry per option
 * and member id. Each key joins an option key, a fixed member suffix and the member id, so the
 * getter and setter must build identical keys. Clearing removes every member's entry for one
 * option by prefix.
 */
package velrato.android.common.domain.sync.timestamptracker

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.sync.SyncOptions
import kotlin.jvm.JvmStatic

/** Sync timestamp methods */
@StabilityInferred(parameters = 1)
object CoachClientSyncTimestampTracker {
    enum class Options(val key: String) : SyncOptions {
        ACTIVITY("actinst"),
        PLAN_INSTANCE("plan_instance"),
        MEDICAL_INFO("medical_info"),
        FOOD_PLAN("food_plan"),
        TRAINING_SESSION("training_session"),
        BODY_METRIC("bodymetrics"),
        CLUB_EVENT("club_event"),
        FLEXIBLE_SCHEDULE_CLUB_EVENT("flexible_schedule_club_event"),
    }

    @JvmStatic
    fun getMemberTimestamp(
        options: Options,
        memberId: Long,
    ): Timestamp {
        // For BODY_METRIC and member 42 the key is "bodymetrics.member_id.42".
        val key = options.key + PROPERTY_MEMBER_SUFFIX + memberId
        return Timestamp.Factory.fromMillis(VelratoAppBase.syncPrefs.getSyncTime(key))
    }

    fun clearMemberTimestamp(options: Options) {
        // The key leaves out the member id, so "food_plan.member_id." matches the entries of every
        // member under FOOD_PLAN.
        val key = options.key + PROPERTY_MEMBER_SUFFIX
        VelratoPrefs.removeWithPrefix(VelratoAppBase.syncPrefs.preferences, key)
    }

    @JvmStatic
    fun setMemberTimestamp(
        options: Options,
        memberId: Long,
        timestamp: Timestamp,
    ) {
        val key = options.key + PROPERTY_MEMBER_SUFFIX + memberId
        VelratoAppBase.syncPrefs.putSyncTime(timestamp.timeInMillis, key)
    }

    private const val PROPERTY_MEMBER_SUFFIX = ".member_id."
}
