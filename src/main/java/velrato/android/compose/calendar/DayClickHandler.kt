/*
 * Wraps a click callback as a (Timestamp) -> Unit that ignores its argument and reports the bound
 * day.
 */
package velrato.android.compose.calendar

import velrato.android.common.data.unit.Timestamp

internal class DayClickHandler(
    private val onDayClicked: (Timestamp) -> Unit,
    private val day: Timestamp,
) : (Timestamp) -> Unit {
    override fun invoke(dayOfWeek: Timestamp) {
        onDayClicked(day)
    }
}
