/*
 * Lets the user pick a height in centimetres on a single spinner. The chosen value is held in
 * local state until the confirm button passes it to onHeightChange and then calls onDismiss.
 * Dismissing reports nothing.
 */
package velrato.android.settings.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.picker.NumberSpinner

@Composable
fun UserHeightDialogMetric(
    height: Height,
    format: String,
    color: Color,
    onHeightChange: (Height) -> Unit,
    onDismiss: () -> Unit
) {
    // If the user never moves the spinner, confirming reports the original Height unchanged, unit
    // included.
    val heightState = remember { mutableStateOf(height) }

    val onConfirm = remember(onHeightChange, onDismiss) {
        {
            onHeightChange(heightState.value)
            onDismiss()
        }
    }

    // Spinner values run from 30 to 250 and are truncated to whole centimetres, tagged as CM,
    // before they replace the state.
    BrandAwareAlertDialog(
        onRightButtonClicked = onConfirm,
        dialogMainComponent = {
            NumberSpinner(
                modifier = Modifier.fillMaxWidth(),
                minValue = 30F,
                maxValue = 250F,
                selectedValue = height.value.toFloat(),
                format = format,
                onNumberSelected = remember { { value: Float -> heightState.value = Height(value.toInt(), HeightUnit.CM) } },
            )
        },
        defaultColor = color,
        onDismissRequest = remember(onDismiss) { { onDismiss() } }
    )
}
