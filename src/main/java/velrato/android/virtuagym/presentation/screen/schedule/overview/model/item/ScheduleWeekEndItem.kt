package velrato.android.virtuagym.presentation.screen.schedule.overview.model.item

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.ListItem

@StabilityInferred(parameters = 1)
class ScheduleWeekEndItem : ListItem {
    override fun getUniqueId(): Long = 0
    override fun getViewType(): Int = 3
}
