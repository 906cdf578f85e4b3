/*
 * Routes a click on the month calendar bottom sheet to an action picked by the constructor's mode.
 * Modes 0 and 1 step to the next or previous month, and modes 2 and 3 switch between from-date and
 * until-date selection. Any other mode confirms the selection.
 */
package app.calendar.sheet

import android.view.View
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus

class MonthCalendarClickListener(val content: MonthCalendarBottomSheetContent, val mode: Int)
    : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> content.goToNextMonth()
            1 -> content.goToPreviousMonth()
            // Announces the mode change on the bus before re-emitting the current fromDate as a
            // click. After that, page changes and the adapter's from flag are turned on.
            2 -> {
                content.calendarPageBus.emitSelectionModeChanged(true)
                content.calendarPageBus.emitDayClicked(content.fromDate)
                content.pageChangeEnabled = true
                content.adapter.fromDateSelection = true
            }
            // Mirrors mode 2 for the until date, but turns page changes and the from flag off.
            3 -> {
                content.calendarPageBus.emitSelectionModeChanged(false)
                content.calendarPageBus.emitUntilDayClicked(content.untilDate)
                content.pageChangeEnabled = false
                content.adapter.fromDateSelection = false
            }
            // Only confirm when the selection is not rejected by validation
            else -> if (!content.isRangeTooLong()) {
                // callback is nullable, so with none set the confirmation is silently dropped.
                content.callback?.onActionButtonTap()
            }
        }
    }
}
