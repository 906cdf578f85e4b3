/*
 * Reports whether acting as another user or as an Apple test account is on, along with the related
 * ids and an error message.
 */
package velrato.android.networking.api.auth

interface IActAsOtherAccountProvider {
    fun isActAsOtherAccountEnabled(): Boolean
    fun getActAsUserId(): Long
    fun getErrorMessage(): String
    fun isActAsAppleTestAccountEnabled(): Boolean
    fun getAppleTestAccountClubId(): Long
}
