/*
 * Fetches all clubs for the logged-in user as a suspending call and unwraps the API result,
 * returning the club list on success and rethrowing the carried exception on error.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.club.Club
import kotlinx.coroutines.CoroutineScope

internal class DownloadClubsCallClosure1x1(val downloadClubs: DownloadClubs) : suspend (CoroutineScope) -> List<Club> {

    override suspend fun invoke(scope: CoroutineScope): List<Club> {
        return when (val getAllClubsResult = downloadClubs.clubRequester.getAllForLoggedInUser()) {
            is ApiResult.Success -> getAllClubsResult.data
            is ApiResult.Error -> throw getAllClubsResult.exception
            else -> throw IllegalStateException("Unexpected state: $getAllClubsResult")
        }
    }
}
