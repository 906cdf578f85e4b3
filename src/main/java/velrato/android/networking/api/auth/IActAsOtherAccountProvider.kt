package velrato.android.networking.api.auth

/**
 * Exposes whether requests act on behalf of another user, and the ids to use when they do.
 */
interface IActAsOtherAccountProvider {
    val isActAsOtherAccountEnabled: Boolean
    val actAsUserId: Long
    val errorMessage: String
    val isActAsAppleTestAccountEnabled: Boolean
    val appleTestAccountClubId: Long
}
