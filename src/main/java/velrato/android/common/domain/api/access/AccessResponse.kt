/*
 * Wraps the outcome of an access request, exposing the user, any swappable devices and status
 * checks derived from the private ApiResponse.
 */
package velrato.android.common.domain.api.access

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceResultJsonModel
import velrato.android.common.domain.model.user.User

class AccessResponse(
        val user: User?,
        private val apiResponse: ApiResponse,
        val devicesToSwap: LimitedDeviceResultJsonModel?
) {
    val hasTooManyFailedLoginAttempts: Boolean
        get() = apiResponse.statusCode == 450

    val statusCode: Int
        get() = apiResponse.statusCode

    val isEmailInUse: Boolean
        get() = with(apiResponse) {
            // This needs both a 406 status and a message containing the exact, case-sensitive
            // phrase.
            statusCode == 406 && statusMessage.contains("already in use")
        }

    fun isSuccessful(): Boolean {
        return apiResponse.isSuccess()
    }

    fun isUnauthorized(): Boolean {
        return apiResponse.statusCode == 401
    }

    fun isServerError(): Boolean {
        return apiResponse.statusCode in 500..599
    }

    fun getStatusMessage(): String {
        return apiResponse.statusMessage
    }

    fun hasLimitedDeviceResolution(): Boolean {
        // Elvis binds tighter than >=, so this reads as (size ?: -1) >= 0. An empty list gives
        // true, and any missing link gives -1 and false.
        return devicesToSwap?.result?.installs_available_for_swap?.size ?: -1 >= 0
    }
}
