/*
 * Shows an alert dialog for editing an email address and keeps the typed value in remembered
 * Compose state, seeded from the email argument. Each edit is checked by an email-type
 * CustomInputFilter and by a 60-character length filter before it is stored. A rejected edit
 * leaves the state unchanged and sends a validation message instead. The dialog's right button
 * passes the current text to onSave, or sends the same message to onValidationError when the text
 * is blank. Dismissing the dialog only calls onDismiss.
 */
package velrato.android.settings.dialogs

import androidx.compose.ui.graphics.Color
import android.content.Context
import android.text.InputFilter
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
fun EditUserEmailDialogComposable(
    email: String,
    context: Context,
    dialogColor: Color,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
    onValidationError: (String) -> Unit,
) {
    // The state is seeded from email only on first composition, so a later change to the email
    // argument does not replace what the user has typed.
    var emailState by remember { mutableStateOf(TextFieldValue(email)) }
    val emailFilter = CustomInputFilter(filterType = InputFilterType.EMAIL)
    // This is the standard Android length filter with a 60-character cap. Against the empty
    // destination used below, a 61-character paste makes it return its first 60 characters, which
    // is non-null, so the whole edit is rejected.
    val lengthFilter = InputFilter.LengthFilter(60)

    val onConfirm: () -> Unit = remember(onSave, onValidationError, context) {
        {
            // The state is read when the button is clicked, so the latest accepted edit is what
            // gets saved.
            val text = emailState.text
            // Whitespace-only input such as two spaces counts as blank. Non-blank text is passed
            // on untrimmed.
            if (text.isBlank()) {
                onValidationError(context.getString(R.string.validate_enter_email))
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
                    textFieldValue = emailState,
                    hintResource = R.string.email,
                    textColor = dialogColor,
                    onTextChange = remember(
                        emailFilter,
                        lengthFilter,
                        onValidationError,
                        context,
                        R.string.validate_enter_email
                    ) {
                        { text: TextFieldValue ->
                            // A filter returns null when it accepts the whole input
                            val input = text.text
                            // Filtering against an empty destination with dstart and dend at 0
                            // checks the whole new text at once, not only the inserted characters.
                            val dest = SpannedString("")
                            // The email filter runs first, and because of the short-circuiting
                            // operator the length filter runs only when the email filter accepts.
                            val rejected = emailFilter.filter(input, 0, input.length, dest, 0, 0) != null ||
                                lengthFilter.filter(input, 0, input.length, dest, 0, 0) != null
                            if (rejected) {
                                onValidationError(context.getString(R.string.validate_enter_email))
                            } else {
                                // Only accepted edits reach the state. After a rejection the field
                                // keeps showing the previous value.
                                emailState = text
                            }
                        }
                    },
                )
            }
        }
    )
}
