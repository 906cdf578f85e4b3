/*
 * Declares suspending calls that fetch the current user and send an updated one.
 */
package velrato.android.common.domain.api.user.requester

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.user.User

interface IUserRequester {

    suspend fun getCurrent(): User?
    suspend fun putCurrent(user: User): ApiResult<Unit>?
}
