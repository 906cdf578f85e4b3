/*
 * Holds one diary day entry that summarises a day's activities and its training session with
 * counts, thumbnails and flags, and derives its done state and a numeric id from those values.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class DiaryActivitiesItem(
    val hasMenuActions: Boolean,
    override val timestamp: Timestamp,
    val amountOfActivities: Int,
    val amountOfDoneActivities: Int,
    val amountOfExternalActivities: Int,
    val thumbs: List<String>,
    val activityName: String?,
    val trainingSessionGuid: String?,
    val trainingSessionCompleted: Boolean,
    val trainingSessionHasHeartRate: Boolean,
    var hasUpdatedData: Boolean,
    override var isFullGrid: Boolean,
    override var isNewAdded: Boolean
) : DiaryDayItem, DoableDiaryItem, Serializable {

    override fun clearNewAdded() {
        isNewAdded = false
    }

    /**
     * Computed once at construction from the constructor values. Example: 3 of 4 done gives false
     * unless the session is completed, and 0 activities with 0 done gives true.
     */
    val completed: Boolean =
        amountOfDoneActivities >= amountOfActivities || trainingSessionCompleted

    override val viewType: Int
        get() = DiaryViewType.ACTIVITIES

    override val uniqueId: Long
        get() {
            // Only the digits of the guid are kept and the first ten are dropped, and a null guid
            // yields the view type. Example: the digits 123456789012345 give 12345.
            try {
                val plainGuid = trainingSessionGuid?.filter { it.isDigit() }
                val usedGuid = plainGuid?.substring(10)

                return usedGuid?.toLong()
                    ?: viewType.toLong()
            } catch (e: Throwable) {
                // the guid may hold too few digits to parse, so fall back to the view type
                return viewType.toLong()
            }
        }

    override val isDone: Boolean
        get() = completed
}
