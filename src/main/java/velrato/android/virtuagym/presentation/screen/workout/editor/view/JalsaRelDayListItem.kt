package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.common.presentation.adapter.ListItem

class JalsaRelDayListItem(val dayIndex: Int, var dayId: Int, var selected: Boolean) : ListItem {

    override val viewType: Int get() = 0

    /** The day's number in the list (1 for the first day); the same value as [dayId]. */
    var position: Int
        get() = dayId
        set(value) {
            dayId = value
        }

    /**
     * The Long.MIN_VALUE offset keeps day ids negative; dayId 3 gives Long.MIN_VALUE + 3.
     */
    override val uniqueId: Long
        get() = Long.MIN_VALUE + dayId
}
