/*
 * Shows a dialog for editing a first and last name. Both fields start from the given values and
 * are held in local Compose state while the user types. The right button runs a validation action
 * built from both field states, onSave and an error callback. Dismissing the dialog only calls
 * dismissDialog.
 */
package velrato.android.settings.dialogs

import androidx.compose.ui.graphics.Color
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.DialogInputTextField
import velrato.android.virtuagym.pro.huxsport.R

/**
 * By default a validation message appears as a short Toast in the given context, and onRetry does
 * nothing unless the caller supplies one.
 */
@Composable
fun EditNameDialog(
    firstName: String,
    lastName: String,
    context: Context,
    textSize: Dp,
    containerColor: Color,
    dismissDialog: () -> Unit,
    onSave: (String, String) -> Unit,
    onRetry: () -> Unit = {},
    onValidationError: (message: String) -> Unit = { message ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    },
) {
    val spacerSize = textSize
    val alertDialogColor = containerColor
    val onDismiss = dismissDialog
    // A blank name reports its message and then calls onRetry.
    val onNameError: (String) -> Unit = remember(onValidationError, onRetry) {
        { message ->
            onValidationError(message)
            onRetry()
        }
    }


    // remember has no keys, so each field takes its argument only on first composition, and later
    // changes to firstName or lastName do not reset what the user typed.
    val firstNameState = remember { mutableStateOf(TextFieldValue(firstName)) }
    val lastNameState = remember { mutableStateOf(TextFieldValue(lastName)) }

    // The action is rebuilt only when onSave, onNameError or context change. The state holders
    // themselves are passed rather than their values, so typed text reaches it without a rebuild.
    val dialogAction: () -> Unit =
        remember(onSave, onNameError, context) {
            // NameValidationAction decides between onSave and the error path.
            NameValidationAction(
                firstNameState,
                lastNameState,
                onSave,
                onNameError,
                context
            )
        }

    // Keyed on onDismiss, so the same lambda instance is reused for as long as the caller passes
    // the same one.
    val onDismissRequest = remember(onDismiss) { onDismiss }

    BrandAwareAlertDialog(
        onRightButtonClicked = dialogAction,
        defaultColor = alertDialogColor,
        onDismissRequest = onDismissRequest,
        dialogMainComponent = {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each edit replaces the whole TextFieldValue, so the cursor and selection are
                // kept along with the text.
                DialogInputTextField(
                    textFieldValue = firstNameState.value,
                    onTextChange = { firstNameState.value = it },
                    hintResource = R.string.first_name,
                    textColor = alertDialogColor
                )

                // The gap between the two fields.
                Spacer(Modifier.size(spacerSize))

                DialogInputTextField(
                    textFieldValue = lastNameState.value,
                    onTextChange = { lastNameState.value = it },
                    hintResource = R.string.last_name,
                    textColor = alertDialogColor
                )
            }
        }
    )
}
