/*
 * Handles a tap on the week-end list item by moving the schedule's selected date into the
 * following week.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.common.data.unit.Timestamp
import java.util.Calendar

class ScheduleActivityInitListClosure2(val activity: ScheduleActivity) : ScheduleWeekEndItemDeletegateAdapter
.ViewHolder.WeekEndItemListener {
    override fun onWeekEndInfoClicked() {
        val currentSelectedDay = activity.binding.weekPager.currentSelectedDay
        // Adds seven days, then sets the weekday to the first day of that week, so a selected
        // Wednesday becomes the next week's opening day.
        activity.setSelectedDate(Timestamp.Factory.fromMillis(currentSelectedDay.toCalendar().apply {
            add(Calendar.WEEK_OF_YEAR, 1)
            set(Calendar.DAY_OF_WEEK, Timestamp.Factory.now().toCalendar().firstDayOfWeek) // Select the start of the week.
        }.timeInMillis))
    }
}
