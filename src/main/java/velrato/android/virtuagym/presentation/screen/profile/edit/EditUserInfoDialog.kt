package velrato.android.virtuagym.presentation.screen.profile.edit

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.DialogInputTextField

/**
 * A dialog with a single text field to change a piece of the user's data. Confirming hands the
 * edited text to updateUserData and closes the dialog; cancelling only closes it.
 */
@Composable
fun EditUserInfoDialog(
    value: String,
    @StringRes hintResource: Int,
    color: Color,
    dismissDialog: () -> Unit,
    updateUserData: (String) -> Unit
) {
    // The edited text is kept locally, starting from the current value with the cursor at its end.
    val textState = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    BrandAwareAlertDialog(
        onRightButtonClicked = {
            updateUserData(textState.value.text.trim())
            dismissDialog()
        },
        dialogMainComponent = {
            DialogInputTextField(
                textFieldValue = textState.value,
                hintResource = hintResource,
                textColor = color,
                onTextChange = { textState.value = it }
            )
        },
        defaultColor = color,
        onCancel = dismissDialog,
        onDismissRequest = dismissDialog
    )
}
