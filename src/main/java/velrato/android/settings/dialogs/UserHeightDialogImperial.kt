/*
 * Lets the user pick a height as feet and inches on two spinners and reports it back as one inch
 * value. The starting height is split into two int states, and each spinner writes only its own
 * state. Confirming recombines them, passes the new Height to onHeightChange and then calls
 * onDismiss. Dismissing calls only onDismiss, so no change is reported.
 */
package velrato.android.settings.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.picker.NumberSpinner

@Composable
fun UserHeightDialogImperial(
    height: Height,
    color: Color,
    onHeightChange: (Height) -> Unit,
    onDismiss: () -> Unit
) {
    // The height value is kept in inches and split into feet and remaining inches.
    val inchesState = remember { mutableIntStateOf(height.value % 12) }
    // Both states are remembered without keys, so they read height only on first composition, and
    // later changes to the parameter do not reset them.
    val feetState = remember { mutableIntStateOf(height.value / 12) }

    val onConfirm = remember(onHeightChange, onDismiss) {
        {
            // For example, 5 feet and 10 inches give 10 + 5 * 12 = 70 inches, the reverse of the
            // split above.
            val heightInInch = inchesState.intValue + feetState.intValue * 12
            onHeightChange(Height(heightInInch, HeightUnit.INCH))
            onDismiss()
        }
    }

    BrandAwareAlertDialog(
        onRightButtonClicked = onConfirm,
        dialogMainComponent = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Feet range from 4 to 7, and the spinner's float is truncated with toInt before
                // it is stored.
                NumberSpinner(
                    modifier = Modifier.weight(1f),
                    minValue = 4f,
                    maxValue = 7f,
                    selectedValue = feetState.intValue.toFloat(),
                    format = "'",
                    onNumberSelected = remember { { value: Float -> feetState.intValue = value.toInt() } }
                )
                Spacer(modifier = Modifier.size(4.dp))
                // Inches stay within 0 to 11, so the recombined total never carries into another
                // foot.
                NumberSpinner(
                    modifier = Modifier.weight(1f),
                    minValue = 0f,
                    maxValue = 11f,
                    selectedValue = inchesState.intValue.toFloat(),
                    format = "''",
                    onNumberSelected = remember { { value: Float -> inchesState.intValue = value.toInt() } }
                )
            }
        },
        defaultColor = color,
        onDismissRequest = remember(onDismiss) { { onDismiss() } }
    )
}
