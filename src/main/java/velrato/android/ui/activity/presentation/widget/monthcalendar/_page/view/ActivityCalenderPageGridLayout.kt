/*
 * Lays out the 7×6 month grid and keeps each cell's holder under its start-of-day seconds. It also
 * remembers the last selected day and moves the selected look to that day's holder.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import velrato.android.common.data.unit.Timestamp

internal class ActivityCalenderPageGridLayout(context: Context?, attrs: AttributeSet?) : GridLayout(context, attrs) {
    var selectedDay: Timestamp? = null
    val holders = mutableMapOf<Long, ActivityCalendarDayViewHolder>()

    init {
        columnCount = 7
        rowCount = 6
    }

    fun clearSelection() {
        // Only the first holder flagged as selected is restyled.
        val holder = holders.values.find { it.selected }
        holder?.updateStyle()
    }

    fun setNewSelectedDate(timestamp: Timestamp) {
        selectedDay = timestamp

        clearSelection()

        // A date with no holder on this page, such as one in another month, only clears the old
        // selection.
        with(holders[timestamp.withTime(0, 0, 0).toSeconds()]) {
            this?.showSelected()
        }
    }
}
