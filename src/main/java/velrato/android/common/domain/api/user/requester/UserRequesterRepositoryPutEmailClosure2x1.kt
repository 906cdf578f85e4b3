/*
 * A suspend function object holding a request body that is already built. Invoking it sends that
 * body through putUserCurrentEmail and returns the raw Retrofit Response, whose body type is Void.
 */
package velrato.android.common.domain.api.user.requester

import okhttp3.RequestBody
import retrofit2.Response

internal class UserRequesterRepositoryPutEmailClosure2x1(
    private val repository: UserRequesterRepository,
    private val requestBody: RequestBody
) : suspend () -> Response<Void> {
    override suspend fun invoke(): Response<Void> {
        return repository.retrofitApiClient.getUserCurrentApiClient().putUserCurrentEmail(requestBody)
    }
}
