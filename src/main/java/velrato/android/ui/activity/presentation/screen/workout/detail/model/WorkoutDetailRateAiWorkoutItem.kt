/*
 * A list row that carries no data, identified only by view type 5 and unique id -1.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.common.presentation.adapter.ListItem

class WorkoutDetailRateAiWorkoutItem : ListItem {

    override val viewType: Int
        get() = 5

    override val uniqueId: Long
        get() = -1L
}
