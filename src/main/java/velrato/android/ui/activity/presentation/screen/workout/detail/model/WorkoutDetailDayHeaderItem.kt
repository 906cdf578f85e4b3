/*
 * A day section header row in the workout detail list, holding the day's id, title, workout count
 * and total duration; its id is also its unique id.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.adapter.ListItem

class WorkoutDetailDayHeaderItem(
    val dayId: Int,
    val title: String?,
    val workoutCount: Int,
    val duration: Duration
) : ListItem {

    override val viewType: Int
        get() = 4

    override val uniqueId: Long
        get() = dayId.toLong()
}
