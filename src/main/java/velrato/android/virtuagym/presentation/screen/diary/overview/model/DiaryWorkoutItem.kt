package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

data class DiaryWorkoutItem(
    val hasMenuActions: Boolean,
    override val timestamp: Timestamp,
    val amountOfActivities: Int,
    val amountOfDoneActivities: Int,
    val amountOfExternalActivities: Int,
    val planInstanceLocalId: Long,
    val planInstanceRemoteId: Long,
    val planDayId: Int,
    val planName: String,
    val planThumbId: String,
    val planCurrentDay: Int,
    val planTotalDays: Int,
    val dayName: String?,
    val planDescription: String,
    val trainingSessionGuid: String?,
    val trainingSessionCompleted: Boolean,
    val trainingSessionHasHeartRate: Boolean,
    override var isFullGrid: Boolean,
    override var isNewAdded: Boolean
) : DiaryDayItem, Serializable, DoableDiaryItem {
    /**
     * Computed once at construction, so it won't track later changes. A plan with zero activities
     * counts as done, since 0 >= 0.
     */
    override val isDone = amountOfDoneActivities >= amountOfActivities || trainingSessionCompleted

    /** The plan's image, as the training details header loads it. */
    val imageUrl: String
        get() = planThumbId

    override val viewType: Int
        get() = DiaryViewType.WORKOUT

    // Local plan instance id in the high 32 bits, session guid hash in the low 32 bits.
    override val uniqueId: Long
        get() = (planInstanceLocalId shl 32) or ((trainingSessionGuid ?: "").hashCode().toLong() and 0xFFFFFFFFL)

    override fun clearNewAdded() { isNewAdded = false}
}
