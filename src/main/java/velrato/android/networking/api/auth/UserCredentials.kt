/*
 * Holds login credentials; email login counts only when both username and password are non-empty,
 * and club login also needs a club id.
 */
package velrato.android.networking.api.auth

data class UserCredentials(val username: String? = null,
                           val password: String? = null,
                           val fbAccessTokenExpirationTime: String? = null,
                           val dataSegregatedClubId: Int? = null) {

    fun isLoggedInDataSegregatedClub(): Boolean {
        return isLoggedInWithEmail() && dataSegregatedClubId != null
    }

    fun isLoggedInWithEmail(): Boolean = !username.isNullOrEmpty() && !password.isNullOrEmpty()
}
