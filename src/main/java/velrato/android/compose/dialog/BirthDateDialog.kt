/*
 * Shows a date spinner inside a dialog and passes the picked date to onSave only when the confirm
 * button is pressed. The current pick lives in remembered state, and confirming calls onSave
 * before onDismiss.
 */
package velrato.android.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import velrato.android.compose.components.DateSpinner
import java.util.Date

@Composable
fun BirthDateDialog(
    initialDate: Date,
    otherDate: Date,
    defaultColor: Color,
    onDismiss: () -> Unit,
    onSave: (date: Date) -> Unit,
) {
    // Starts at initialDate and follows every spinner change, so cancelling never reaches onSave.
    val newDate = remember { mutableStateOf(initialDate) }
    BrandAwareAlertDialog(
        defaultColor = defaultColor,
        onRightButtonClicked = {
            onSave(newDate.value)
            onDismiss()
        },
        dialogMainComponent = {
            DateSpinner(
                date = initialDate,
                maxDate = otherDate
            ) { selected ->
                newDate.value = selected
            }
        },
        onDismissRequest = { onDismiss() }
    )
}
