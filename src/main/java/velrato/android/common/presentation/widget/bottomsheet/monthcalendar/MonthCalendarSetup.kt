/*
 * Serializable settings for the month calendar: the starting date, an optional end, date bounds
 * and range mode.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class MonthCalendarSetup(
    var selectedDate: Timestamp,
    var untilDate: Timestamp? = null,
    val minDate: Timestamp? = null,
    val maxDate: Timestamp? = null,
    val isDateRangeEnabled: Boolean = false
) : Serializable {
    var isGroceries: Boolean = false

    /**
     * Clamps selectedDate into the bounds. If minDate is after maxDate, only the minDate check
     * applies.
     */
    init {
        if (minDate != null && selectedDate.isBefore(minDate)) {
            selectedDate = minDate
        } else if (maxDate != null && selectedDate.isAfter(maxDate)) {
            selectedDate = maxDate
        }
    }
}
