/*
 * Shows an alert dialog for editing a user name and keeps the typed value in remembered Compose
 * state, seeded from username. Every edit is checked as a whole by an ASCII-type
 * CustomInputFilter. When the filter changes the text, the edit is dropped and the user-name
 * validation message goes to onValidationError. The right button saves the current text through
 * onSave, or reports the same message when the text is blank. No length cap is applied here, and
 * dismissing only calls onDismiss.
 */
package velrato.android.settings.dialogs

import androidx.compose.ui.graphics.Color
import android.content.Context
import android.text.SpannedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.DialogInputTextField
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun EditUserNameDialogComposable(
    username: String,
    context: Context,
    dialogColor: Color,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
    onValidationError: (String) -> Unit,
) {
    // The state is seeded only on first composition, so a new username argument does not reset
    // text the user has already typed.
    var userNameState by remember { mutableStateOf(TextFieldValue(username)) }
    val userNameFilter = CustomInputFilter(filterType = InputFilterType.ASCII)

    val onConfirm: () -> Unit = remember(onSave, onValidationError, context, R.string.validate_enter_user_name) {
        {
            // The current state is read at click time, so the last accepted edit is the one
            // submitted.
            val text = userNameState.text
            // Input made only of spaces is blank and is reported rather than saved. Any other text
            // is saved exactly as typed, with no trimming.
            if (text.isBlank()) {
                onValidationError(context.getString(R.string.validate_enter_user_name))
            } else {
                onSave(text)
            }
        }
    }

    BrandAwareAlertDialog(
        onDismissRequest = { onDismiss() },
        onRightButtonClicked = onConfirm,
        defaultColor = dialogColor,
        dialogMainComponent = {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DialogInputTextField(
                    textFieldValue = userNameState,
                    hintResource = R.string.username,
                    textColor = dialogColor,
                    onTextChange = remember(
                        userNameFilter,
                        onValidationError,
                        context,
                        R.string.validate_enter_user_name
                    ) {
                        { text: TextFieldValue ->
                            // The filter returns null when it accepts the whole input
                            val input = text.text
                            // An empty destination with dstart and dend at 0 makes the filter
                            // judge the full new text, not just the inserted characters.
                            val rejected =
                                userNameFilter.filter(input, 0, input.length, SpannedString(""), 0, 0) != null
                            if (rejected) {
                                onValidationError(context.getString(R.string.validate_enter_user_name))
                            } else {
                                // A rejected edit never reaches the state, so the field keeps its
                                // previous accepted value.
                                userNameState = text
                            }
                        }
                    },
                )
            }
        }
    )
}
