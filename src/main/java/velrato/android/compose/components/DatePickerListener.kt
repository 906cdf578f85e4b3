/*
 * Converts each DatePicker change into a Date and passes it to the callback.
 */
package velrato.android.compose.components

import android.widget.DatePicker

import java.util.Calendar
import java.util.Date

class DatePickerListener(val callback: (Date) -> Unit) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The time of day stays that of this call; only year, month and day are replaced.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        callback(calendar.time)
    }
}
