package velrato.android.common.domain.api

/**
 * The errors that the web API names (by code) when it refuses a registration or a login; the
 * screens show a message per error.
 */
enum class ApiError(val code: String) {
    EMAIL_REQUIRED("email_required"),
    EMAIL_INVALID("email_invalid"),
    EMAIL_TOO_SHORT("email_too_short"),
    EMAIL_TOO_LONG("email_too_long"),
    EMAIL_IN_USE("email_in_use"),
    EMAIL_IN_USE_CONNECT("email_in_use_connect_allowed"),
    PASSWORD_REQUIRED("password_required"),
    PASSWORD_TOO_SHORT("password_too_short"),
    PASSWORD_TOO_LONG("password_too_long"),
    PASSWORD_INVALID_CHARS("password_invalid_chars"),
    MEMBER_HAS_USER("member_has_user"),
    MEMBERS_IDENTIFIER_REQUIRED("members_identifier_required"),
    MEMBER_IDENTIFIER_INVALID("member_identifier_invalid"),
    UNEXPECTED("unexpected");

    companion object {
        /** The known errors among [codes], in their order; unknown codes are left out. */
        @JvmStatic
        fun getListOfApiErrors(codes: List<String>): List<ApiError> =
            codes.mapNotNull { code -> entries.firstOrNull { it.code == code } }
    }
}
