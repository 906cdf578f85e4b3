/*
 * Diary row for a day's summed step count, the origin of the step data and the daily goal, counted
 * as done once the goal is reached.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.ExternalOrigin

@StabilityInferred(parameters = 0)
data class DiaryStepsItem(
    override val timestamp: Timestamp,
    val steps: Int,
    val externalOrigin: ExternalOrigin?,
    val stepsGoal: Int,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false,
) : DoableDiaryItem, DiaryDayItem {
    override fun clearNewAdded() {
        isNewAdded = false
    }

    /**
     * A goal of 0, which the mapper uses when there is no open-ended steps habit, makes any step
     * count done.
     */
    override val isDone get() = steps >= stepsGoal

    override val viewType = DiaryViewType.STEPS
    override val uniqueId = 0L
}
