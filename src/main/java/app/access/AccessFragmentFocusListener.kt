/*
 * Checks the email or password field when it loses focus, picked by the id given at construction.
 * Input of 1 to 5 characters shows that field's error, while empty input or input of 6 or more
 * characters collapses the field.
 */
package app.access

import android.view.View
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment

class AccessFragmentFocusListener(private val fragment: AccessFragment, private val focusListenerId: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Id 0 checks the email field and every other id checks the password field; gaining focus
        // does nothing.
        when (focusListenerId) {
            0 -> {
                if (!hasFocus) {
                    val presenter = fragment.presenter
                    val email = fragment.binding.email.inputText
                    // Empty input shows no error, only input shorter than 6 characters does
                    if (email.isNotEmpty() && email.length < 6) {
                        presenter.fragment.showEmailError()
                    } else {
                        presenter.fragment.collapseEmailField()
                    }
                }
            }
            else -> {
                if (!hasFocus) {
                    val presenter = fragment.presenter
                    val password = fragment.binding.password.inputText
                    // This is the same rule as the email check: "abc" shows the error, while "" or
                    // "abcdef" collapses the field.
                    if (password.isNotEmpty() && password.length < 6) {
                        presenter.fragment.showPasswordError()
                    } else {
                        presenter.fragment.collapsePasswordField()
                    }
                }
            }
        }
    }
}
