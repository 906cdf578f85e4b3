/*
 * When invoked, checks that both trimmed name fields are non-blank and hands the trimmed pair to
 * onSubmit. Otherwise it reports a single localized message for the first missing field.
 */
package velrato.android.settings.dialogs

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import velrato.android.virtuagym.pro.huxsport.R

class NameValidationAction(
    val firstName: MutableState<TextFieldValue>,
    val lastName: MutableState<TextFieldValue>,
    val onSubmit: (firstName: String, lastName: String) -> Unit,
    val onError: (message: String) -> Unit,
    val context: Context
) : () -> Unit {

    override fun invoke() {
        val firstNameText = firstName.value.text.trim()
        val lastNameText = lastName.value.text.trim()

        val isValidNames = firstNameText.isNotBlank() && lastNameText.isNotBlank()

        if (isValidNames) {
            onSubmit(firstNameText, lastNameText)
        } else {
            // First name is tested before last name, so with both blank only the first-name prompt
            // is sent. For example, ("", "Doe") and ("", "") both report
            // validate_enter_first_name.
            val messageResId = when {
                firstNameText.isBlank() -> R.string.validate_enter_first_name
                lastNameText.isBlank() -> R.string.validate_enter_last_name
                else -> null
            }

            messageResId?.let {
                onError(context.getString(it))
            }
        }
    }
}
