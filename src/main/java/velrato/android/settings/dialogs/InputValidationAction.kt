/*
 * Validates the trimmed text of a Compose text field when invoked, picking the check by mode. The
 * cleaned value goes to onValid, or a localized message goes to onError.
 */
package velrato.android.settings.dialogs

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import velrato.android.common.data.validation.EmailValidator
import velrato.android.virtuagym.pro.huxsport.R

class InputValidationAction(
    val textState: MutableState<TextFieldValue>,
    val onValid: (value: String) -> Unit,
    val onError: (message: String) -> Unit,
    val context: Context,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            // Mode 0 validates an e-mail address, any other mode a user name.
            0 -> {
                val email = textState.value.text.trim()
                when {
                    email.isNotEmpty() && EmailValidator.isValid(email) -> onValid(email)
                    else -> onError(context.getString(R.string.email_invalid))
                }
            }

            else -> {
                val username = textState.value.text.trim()
                // Because the text is trimmed, whitespace-only input takes the error branch, and
                // the value passed on never has surrounding spaces.
                if (username.isNotBlank()) {
                    onValid(username)
                } else {
                    onError(context.getString(R.string.validate_enter_user_name))
                }
            }
        }
    }
}
