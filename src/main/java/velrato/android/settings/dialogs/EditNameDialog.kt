package velrato.android.settings.dialogs

import androidx.compose.ui.graphics.Color
import android.content.Context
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
import androidx.compose.ui.unit.dp
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.DialogInputTextField
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun EditFullNameDialog(
    firstName: String,
    lastName: String,
    context: Context,
    spacerSize: Float,
    alertDialogColor: Color,
    onDismiss: () -> Unit,
    onSave: (String, String) -> Unit,
    onValidationError: (nameNullErrorMessage: Int) -> Unit
) {

    // The initial names are read only on first composition, so later changes to firstName or
    // lastName do not reset what the user has typed.
    val firstNameState = remember { mutableStateOf(TextFieldValue(firstName)) }
    val lastNameState = remember { mutableStateOf(TextFieldValue(lastName)) }

    // The action is rebuilt only when a callback or the context changes; the same state holders
    // are always passed to it, so it sees the latest text.
    val dialogAction: () -> Unit =
        remember(onSave, onValidationError, context) {
            // NameValidationAction decides between onSave and onValidationError; the latter takes
            // an Int, which the parameter name marks as the error message.
            NameValidationAction(
                firstNameState,
                lastNameState,
                onSave,
                onValidationError,
                context
            )
        }

    // Rewraps onDismiss only when a different callback is passed.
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
                DialogInputTextField(
                    textFieldValue = firstNameState.value,
                    onTextChange = { firstNameState.value = it },
                    hintResource = R.string.first_name,
                    textColor = alertDialogColor
                )

                // spacerSize is in dp, so 8f gives an 8.dp gap between the two fields.
                Spacer(Modifier.size(spacerSize.dp))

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
