/*
 * A suspend function object that asks the repository's Retrofit client for the current-user API
 * and returns the raw Response of getUserUsedFreeTrial. It does not inspect the status or the
 * body.
 */
package velrato.android.common.domain.api.user.requester

import velrato.android.common.domain.api.user.response.UserCurrentUsedFreeTrialApiResponse
import retrofit2.Response

internal class UserRequesterRepositoryGetUserUserFreeTrialResponseClosure2x1(
    private val repository: UserRequesterRepository
) : suspend () -> Response<UserCurrentUsedFreeTrialApiResponse> {
    override suspend fun invoke(): Response<UserCurrentUsedFreeTrialApiResponse> {
        return repository.retrofitApiClient.getUserCurrentApiClient().getUserUsedFreeTrial()
    }
}
