/*
 * List row wrapping one schedule event with an optional header, unlike the empty-day row, whose
 * header is required.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model.item

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent

@StabilityInferred(parameters = 0)
class ScheduleEventItem(val header: ScheduleHeaderItem?, val event: ScheduleEvent) : ListItem {
    /**
     * Fixed at 0, the same as in the other three schedule rows.
     */
    override val uniqueId: Long get() = 0
    override val viewType: Int get() = 1
}
