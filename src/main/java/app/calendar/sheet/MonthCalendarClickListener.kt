package app.calendar.sheet

import android.view.View
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus

/**
 * Modes 0 to 3 move months or switch between editing the from and until dates; any higher mode
 * confirms.
 */
class MonthCalendarClickListener(val content: MonthCalendarBottomSheetContent, val mode: Int)
    : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> MonthCalendarBottomSheetContent.goToNextMonth(content)
            1 -> MonthCalendarBottomSheetContent.goToPreviousMonth(content)
            2 -> {
                // Sets the bus's selecting flag before posting the date, and mirrors the same flag
                // in the content and the adapter so all three agree.
                CalendarPageBus.setSelectingFromDate(content.calendarPageBus, true)
                CalendarPageBus.postFromDate(content.calendarPageBus, content.fromDate)
                content.isFromDateSelected = true
                content.adapter.isFromDateSelected = true
            }
            3 -> {
                CalendarPageBus.setSelectingFromDate(content.calendarPageBus, false)
                CalendarPageBus.postUntilDate(content.calendarPageBus, content.untilDate)
                content.isFromDateSelected = false
                content.adapter.isFromDateSelected = false
            }
            // Only confirm when the selection is not rejected by validation
            else -> if (!content.validateSelection || content.selection == null || !content.hasSelectionError()) {
                content.onConfirmListener?.invoke()
            }
        }
    }
}
