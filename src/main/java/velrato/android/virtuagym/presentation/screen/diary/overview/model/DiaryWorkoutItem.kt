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
    /**
     * The grid state is mutable and shared through the same instance, so every holder of this
     * instance sees the change.
     */
    override var isFullGrid: Boolean,
    /**
     * The new-added flag is mutable and cleared in place, so every holder of this instance sees
     * the change.
     */
    override var isNewAdded: Boolean
) : DiaryDayItem, Serializable, DoableDiaryItem {
    /**
     * Computed once at construction, so it won't track later changes. A plan with zero activities
     * counts as done, since 0 >= 0.
     */
    override val isDone = amountOfDoneActivities >= amountOfActivities || trainingSessionCompleted

    /** The plan's name, days and description, as the training details header reads them. */
    val name: String
        get() = planName
    val description: String
        get() = planDescription
    val dayCount: Int
        get() = planTotalDays
    val dayNumber: Int
        get() = planCurrentDay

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
