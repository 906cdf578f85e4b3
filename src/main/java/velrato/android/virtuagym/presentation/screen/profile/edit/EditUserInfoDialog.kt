package velrato.android.virtuagym.presentation.screen.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.ConfirmValueAction
import velrato.android.compose.dialog.DialogInputTextField
import velrato.android.compose.dialog.StateUpdateHandler
import velrato.android.settings.reusable_components.ActionInvoker

/**
 * A dialog with a single text field to change a piece of the user's data.
 */
@Composable
fun EditUserInfoDialog(
    label: String,
    inputType: Int,
    flags: Long,
    dismissDialog: () -> Unit,
    updateUserData: (String) -> Unit
) {
    // The edited text is kept locally, starting from the value passed here.
    val textState = remember {
        mutableStateOf(TextFieldValue(label))
    }

    // The confirm action is rebuilt only when either callback changes, so it always holds the
    // current callbacks and the same local text state.
    val confirmAction = remember(updateUserData, dismissDialog) {
        ConfirmValueAction(updateUserData, textState, dismissDialog, 2)
    }
    val inputField = @Composable {
        // Remembered inside the field so recomposition reuses one handler writing back into
        // textState.
        val value = remember {
            StateUpdateHandler(textState, 10)
        }
        DialogInputTextField(textState.value, inputType, flags, value)
    }
    // Cancelling only dismisses; nothing is passed to updateUserData.
    val dismissAction = remember(dismissDialog) { ActionInvoker(dismissDialog, 11) }
    BrandAwareAlertDialog(
        onRightButtonClicked = confirmAction,
        dialogMainComponent = inputField,
        defaultColor = flags,
        onDismissRequest = dismissAction
    )
}
