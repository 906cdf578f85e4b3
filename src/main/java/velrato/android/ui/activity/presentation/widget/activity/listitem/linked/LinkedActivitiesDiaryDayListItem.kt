package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import velrato.android.common.presentation.selection.Selectable
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

/**
 * custom implementation of [LinkedActivitiesListItem] that is used for activities in the diary day screen.
 */
@StabilityInferred(parameters = 0)
class LinkedActivitiesDiaryDayListItem(items: ArrayList<ActivityDiaryDayItem>) :
    LinkedActivitiesListItem<ActivityDiaryDayItem>(items), Selectable {
    /**
     * Action mode for this group; starts as DEFAULT.
     */
    var actionMode = ActivityDiaryDayItem.ActionMode.DEFAULT

    var isExpanded = false

    /**
     * The range comes from the first activity only; construction throws if the list is empty.
     */
    val timeRange: Pair<Long, Long> = items[0].planInstanceIds

    /** The plan instance ids of the group (those of its first item); the same value as [timeRange]. */
    val planInstanceIds: Pair<Long, Long>
        get() = timeRange

    /** Whether the group belongs to a plan instance. */
    fun isPlanItem(): Boolean = hasTimeRange()

    fun hasTimeRange(): Boolean {
        // Both values must be non-null or the !! throws; a range counts as present when either
        // value is positive.
        return timeRange.first!! > 0 || timeRange.second!! > 0
    }

    /**
     * state indicating if the list item got selected by the user to perform an action.
     */
    private var selected = false

    override fun select() {
        selected = true
    }

    override fun isSelected(): Boolean {
        return selected
    }

    override fun deselect() {
        selected = false
    }
}
