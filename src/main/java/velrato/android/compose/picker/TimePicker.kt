/*
 * Shows an Android TimePicker through AndroidView. The factory is built from the hour, the minute
 * and the 24-hour flag. An update lambda attaches a listener that forwards each changed time to
 * onTimeSelected.
 */
package velrato.android.compose.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.compose.extensions.semanticLabel

@Composable
fun TimePicker(
    modifier: Modifier = Modifier,
    onTimeSelected: (hours: Int, minutes: Int) -> Unit,
    hour: Int,
    minute: Int,
    is24Hour: Boolean
) {
    // A new factory is made whenever the 24-hour flag, the hour or the minute changes.
    val factory = remember(is24Hour, minute, hour) {
        TimePickerFactory(is24HourView = is24Hour, hour = hour, minute = minute)
    }
    // The handler is recreated only when the callback changes; it reports every time change.
    val resultHandler: (android.widget.TimePicker) -> Unit = remember(onTimeSelected) {
        { picker ->
            picker.setOnTimeChangedListener { _, hours, minutes -> onTimeSelected(hours, minutes) }
        }
    }

    // The update callback runs after the view is created and again on recomposition, replacing the
    // listener with the current handler.
    AndroidView(
        factory = factory,
        modifier = modifier
            .semanticLabel("time_picker")
            .fillMaxWidth(),
        update = resultHandler
    )
}
