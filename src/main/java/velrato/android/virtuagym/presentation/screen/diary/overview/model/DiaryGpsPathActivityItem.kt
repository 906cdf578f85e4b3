/*
 * Describes a diary entry for a tracked GPS activity, with its route points, duration, sync state
 * and heart-rate flag, and takes its done state from the completed argument. It has no equals
 * override, so two instances are equal only when they are the same object.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint

@StabilityInferred(parameters = 0)
class DiaryGpsPathActivityItem(
    val isSynced: Boolean,
    override val timestamp: Timestamp,
    val activityName: String?,
    val duration: Long,
    val trainingSessionGuid: String?,
    completed: Boolean,
    val hasRoute: Boolean,
    val trainingSessionCardioGpsPath: List<GpsPathPoint>,
    val hasHeartRate: Boolean,
) : DiaryDayItem, DoableDiaryItem {
    override var isFullGrid = true
    override var isNewAdded = false

    // Id built from the digits of the training session guid, falling back to the view type
    override val uniqueId: Long get() {
        return try {
            // Drops the first ten digits and parses the rest: guid digits 12345678901234 give
            // 1234, while fewer than eleven digits or too many for a Long throw and land in the
            // catch.
            trainingSessionGuid?.filter { it.isDigit() }?.substring(10)?.toLong() ?: viewType.toLong()
        } catch (e: Throwable) {
            viewType.toLong()
        }
    }

    override val viewType: Int
        get() = DiaryViewType.GPS_PATH_ACTIVITY

    override val isDone = completed

    override fun clearNewAdded() {
        isNewAdded = false
    }
}
