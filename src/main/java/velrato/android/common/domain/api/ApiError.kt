package velrato.android.common.domain.api

import velrato.android.virtuagym.pro.huxsport.R

/**
 * The errors that the web API names (by code) when it refuses a registration or a login; the
 * screens show a message per error ([messageId], a string resource).
 */
enum class ApiError(val code: String, val messageId: Int) {
    EMAIL_REQUIRED("email_required", R.string.email_invalid),
    EMAIL_INVALID("email_invalid", R.string.email_invalid),
    EMAIL_TOO_SHORT("email_too_short", R.string.email_invalid),
    EMAIL_TOO_LONG("email_too_long", R.string.email_invalid),
    EMAIL_IN_USE("email_in_use", R.string.signup_already_email_exists),
    EMAIL_IN_USE_CONNECT("email_in_use_connect_allowed", R.string.signup_already_email_exists),
    PASSWORD_REQUIRED("password_required", R.string.api_error_password_invalid),
    PASSWORD_TOO_SHORT("password_too_short", R.string.api_error_password_invalid),
    PASSWORD_TOO_LONG("password_too_long", R.string.api_error_password_invalid),
    PASSWORD_INVALID_CHARS("password_invalid_chars", R.string.api_error_password_invalid),
    MEMBER_HAS_USER("member_has_user", R.string.api_error_member_has_user),
    MEMBERS_IDENTIFIER_REQUIRED("members_identifier_required", R.string.api_error_member_identifier_invalid),
    MEMBER_IDENTIFIER_INVALID("member_identifier_invalid", R.string.api_error_member_identifier_invalid),
    UNEXPECTED("unexpected", R.string.error_something_wrong_try_again);

    companion object {
        /** The known errors among [codes], in their order; unknown codes are left out. */
        @JvmStatic
        fun getListOfApiErrors(codes: List<String>): List<ApiError> =
            codes.mapNotNull { code -> entries.firstOrNull { it.code == code } }
    }
}
