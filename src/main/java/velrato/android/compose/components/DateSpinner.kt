package velrato.android.compose.components

import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.compose.extensions.semanticLabel
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import java.util.Date

/**
 * The factory runs only once, so later changes to date or maxDate do not reach a picker that
 * already exists.
 */
@Composable
fun DateSpinner(date: Date,
                maxDate: Date?,
                modifier: Modifier = Modifier,
                onDateSelected: (Date) -> Unit,) {
    AndroidView(
        factory = { context ->
            // Inflates the spinner-mode date picker layout and wires it to the given dates
            val view = LayoutInflater.from(context).inflate(R.layout.widget_birthdate_picker, null)
            val datePicker = view.findViewById<DatePicker>(R.id.date_picker)!!
            maxDate?.let { datePicker.maxDate = it.time }
            val calendar = Calendar.getInstance().apply { time = date }
            datePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            ) { _, year, month, dayOfMonth ->
                val selected = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                // The selected calendar starts from the current time and only the year, month and
                // day are set, so the time of day in the result is the moment of selection.
                onDateSelected(selected.time)
            }
            view
        },
        modifier = modifier
            .wrapContentSize(Alignment.Center)
            .semanticLabel("date_picker")
    )
}
