/*
 * Declares a suspending fetch of the logged-in user's clubs, returned in an ApiResult.
 */
package velrato.android.common.domain.api.club

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.club.Club

interface IClubRequester {
    suspend fun getAllForLoggedInUser(): ApiResult<List<Club>>
}
