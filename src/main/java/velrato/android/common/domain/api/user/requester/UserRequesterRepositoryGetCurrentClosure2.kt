/*
 * Runs the fetch of the current user as a suspend function over a coroutine scope. It wraps the
 * repository in a response call object, passes that to repository.executeApiCall, then returns
 * what repository.processUserResponse makes of the result.
 */
package velrato.android.common.domain.api.user.requester

import velrato.android.common.domain.model.user.User
import kotlinx.coroutines.CoroutineScope

internal class UserRequesterRepositoryGetCurrentClosure2(
    private val repository: UserRequesterRepository
) : suspend (CoroutineScope) -> User? {
    override suspend fun invoke(scope: CoroutineScope): User? {
        val retrofitCall = UserRequesterRepositoryGetCurrentResponseClosure2x1(repository)
        val retrofitResponse = repository.executeApiCall(retrofitCall)
        return repository.processUserResponse(retrofitResponse)
    }
}
