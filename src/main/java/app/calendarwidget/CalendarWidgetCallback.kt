/*
 * Refreshes a calendar widget's day through its presenter when invoked as a one-argument callback:
 * kind 0 ignores the argument and refreshes the current time.
 */
package app.calendarwidget

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget

class CalendarWidgetCallback(val widget: CalendarWidget, val kind: Int): Function1<Any, Unit> {
    override operator fun invoke(timestamp: Any): Unit {
        var CalendarDate_getTimestamp_ReplaceWith = timestamp
        if(((kind) == (0))) {
            var Timestamp_Provider_now_ReplaceWith = Timestamp.Factory.now()
            widget.presenter.refreshDay(Timestamp_Provider_now_ReplaceWith)
        } else {
            // Any kind other than 0 casts the argument to Timestamp, so any other argument type
            // throws here.
            widget.presenter.refreshDay(CalendarDate_getTimestamp_ReplaceWith as Timestamp)
            }
        }
    }
