package velrato.android.compose.components

import android.widget.DatePicker

import java.util.Calendar
import java.util.Date

class DatePickerListener(val callback: (Date) -> Unit) : DatePicker.OnDateChangedListener {
    /**
     * The month arrives zero based from DatePicker, matching Calendar.MONTH, so it is passed
     * through unchanged.
     */
    override fun onDateChanged(v: DatePicker?, y: Int, m: Int, d: Int) {
        // The time of day is kept from the current moment, so the Date carries the present hour
        // and minute.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, y)
        calendar.set(Calendar.MONTH, m)
        calendar.set(Calendar.DAY_OF_MONTH, d)
        callback(calendar.time)
    }
}
