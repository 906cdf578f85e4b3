/*
 * Read-only, Serializable bundle of diary-view, plan, event and video identifiers plus an activity
 * count; every field has a default, and timestamp defaults to Timestamp.Factory.now() at
 * construction.
 */
package velrato.android.common.data.activity

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class DiaryModifiedActivitiesData(
    val timestamp: Timestamp = Timestamp.Factory.now(),
    val diaryViewType: Int = 0,
    val amountOfActivities: Int = 0,
    val planInstanceLocalId: Long = 0,
    val planInstanceRemoteId: Long = 0,
    val eventId: String = "",
    val eventName: String = "",
    val eventFlow: Flow = Flow.EVENT_BOOKED,
    val videoId: Long = 0,
    val isMultiDayPlan: Boolean = false,
) : Serializable
