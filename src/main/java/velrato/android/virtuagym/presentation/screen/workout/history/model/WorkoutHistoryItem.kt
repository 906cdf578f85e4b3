/*
 * Holds one plan instance row for the workout history list: its dates, display name, optional
 * description and activity counts.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

class WorkoutHistoryItem(val rowId: Long, val planInstanceId: Long, startDate: Timestamp, endDate: Timestamp, planName: String, planDescription: String?) : ListItem {

    val startDate: Timestamp
    val endDate: Timestamp
    val planName: String
    val planDescription: String?
    var totalActivities = 0
    var doneActivities = 0

    override val uniqueId: Long
        get() = rowId

    override var viewType: Int = 3

    init {
        this.startDate = startDate
        this.endDate = endDate
        this.planName = planName
        this.planDescription = planDescription
    }

}
