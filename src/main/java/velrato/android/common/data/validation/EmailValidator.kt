package velrato.android.common.data.validation

import android.util.Patterns

/**
 * Checks e-mail addresses that the user types, with the platform's e-mail address pattern.
 */
object EmailValidator {

    @JvmStatic
    fun isValid(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The same check, for the callers that ask whether an address validates. */
    @JvmStatic
    fun validate(email: String?): Boolean = isValid(email)
}
