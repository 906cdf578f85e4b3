/*
 * List row labelling a day, holding a title and the timestamp for the start of that day.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model.item

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

@StabilityInferred(parameters = 0)
class ScheduleHeaderItem(val title: String, val startOfDayTimestamp: Timestamp) : ListItem {
    override val uniqueId: Long get() = 0
    /**
     * View type 0, the lowest of the four schedule rows.
     */
    override val viewType: Int get() = 0
}
