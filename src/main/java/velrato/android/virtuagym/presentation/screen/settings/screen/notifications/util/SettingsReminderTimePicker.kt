package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import velrato.android.common.VelratoAppBase
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.picker.TimePicker

@Composable
fun SettingsReminderTimePicker(
    hour: Int,
    minute: Int,
    color: Long,
    onSave: (Int, Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no key, so later changes to hour or minute do not reset the selection while the
    // dialog stays composed.
    var selectedHour by remember { mutableIntStateOf(hour) }
    var selectedMinute by remember { mutableIntStateOf(minute) }

    // The lambda reads the state when called, so it saves the latest picked time even though it is
    // only rebuilt when onSave changes.
    val onDone: () -> Unit = remember(onSave) {
        { onSave(selectedHour, selectedMinute) }
    }

    // Closing the dialog saves the selection; only cancel discards it through onDismiss.
    BrandAwareAlertDialog(
        onDismissRequest = onDone,
        onCancel = { onDismiss() },
        defaultColor = color,
        dialogMainComponent = {
            TimePicker(
                null,
                hour = selectedHour,
                minute = selectedMinute,
                is24Hour = DateFormat.is24HourFormat(VelratoAppBase.instance.applicationContext),
                onTimeChanged = { newHour, newMinute ->
                    selectedHour = newHour
                    selectedMinute = newMinute
                }
            )
        }
    )
}
