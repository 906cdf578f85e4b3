/*
 * Shows a time picker inside an alert dialog that is given accentColor as its default colour,
 * starting from the given hour and minute and keeping the user's edits in local state. Closing by
 * the right button or by a dismiss request reports the edited time through onConfirm, while only
 * the cancel action calls onDismiss, which passes no time.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import velrato.android.common.VelratoAppBase
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.picker.TimePicker

@Composable
fun SettingsReminderTimePicker(
    hour: Int,
    minute: Int,
    accentColor: Color,
    onConfirm: (Int, Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no keys, so later changes to the hour and minute parameters do not reset a
    // picker that is already shown.
    var selectedHour by remember { mutableIntStateOf(hour) }
    var selectedMinute by remember { mutableIntStateOf(minute) }

    // The lambda reads the state when called, so it saves the latest picked time even though it is
    // only rebuilt when onConfirm changes.
    val onDone: () -> Unit = remember(onConfirm) {
        { onConfirm(selectedHour, selectedMinute) }
    }

    BrandAwareAlertDialog(
        onDismissRequest = onDone,
        onRightButtonClicked = onDone,
        onCancel = { onDismiss() },
        defaultColor = accentColor,
        dialogMainComponent = {
            TimePicker(
                Modifier,
                hour = selectedHour,
                minute = selectedMinute,
                is24Hour = DateFormat.is24HourFormat(VelratoAppBase.instance.applicationContext),
                onTimeSelected = { newHour, newMinute ->
                    selectedHour = newHour
                    selectedMinute = newMinute
                }
            )
        }
    )
}
