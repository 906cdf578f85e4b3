/*
 * List row for a day without events, pairing that day's header with a message.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model.item

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.ListItem

@StabilityInferred(parameters = 0)
class ScheduleEmptyItem(val header: ScheduleHeaderItem, val message: String) : ListItem {
    override val uniqueId: Long get() = 0
    /**
     * View type 2, distinct from the other three schedule rows.
     */
    override val viewType: Int get() = 2
}
