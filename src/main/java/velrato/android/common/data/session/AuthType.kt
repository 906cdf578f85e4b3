package velrato.android.common.data.session

/**
 * The info how the user is being authorized
 * @param value String representation of the auth type
 */
enum class AuthType(private val value: String) {

    /**
     * The user is logged in with username + password.
     */
    AUTH_TYPE_BASIC_AUTH("authtype.basicauth"),

    /**
     * The user is logged in through OAuth.
     */
    AUTH_TYPE_VG_OAUTH("authtype.vg_oauth"),

    /**
     * The user is not authenticated.
     */
    AUTH_TYPE_NONE("authtype.none");

    /**
     * The stored string, such as "authtype.none", is returned instead of the constant name, so
     * anything persisted through toString() holds these values.
     */
    override fun toString(): String {
        return value
    }

    companion object
}
