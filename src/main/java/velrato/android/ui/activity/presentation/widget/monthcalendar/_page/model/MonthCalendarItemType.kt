/*
 * Kinds of calendar entries, each carrying two drawable resources, one for the done state and one
 * for the not-done state.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.model

import velrato.android.virtuagym.pro.huxsport.R

enum class MonthCalendarItemType(
    val resIdDoneState: Int,
    val resIdUndoneState: Int
) {
    CLASSES(R.drawable.ic_month_calendar_booking_done, R.drawable.ic_month_calendar_booking_undone),
    EXERCISE(R.drawable.ic_month_calendar_exercise_done, R.drawable.ic_month_calendar_exercise_undone)
}
