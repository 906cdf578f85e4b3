/*
 * Suspending function object that loads the current user through the repository's client, sending
 * its last-sync seconds, app id and app version.
 */
package velrato.android.common.domain.api.user.requester

import velrato.android.common.domain.api.user.response.UserCurrentApiResponse
import retrofit2.Response

internal class UserRequesterRepositoryGetCurrentResponseClosure2x1(
    private val repository: UserRequesterRepository
) : suspend () -> Response<UserCurrentApiResponse> {

    override suspend fun invoke(): Response<UserCurrentApiResponse> {
        val client = repository.retrofitApiClient.userCurrentApiClient
        return client.getUserCurrent(repository.lastTimeSynced(), repository.appId(), repository.appVersion())
    }
}
