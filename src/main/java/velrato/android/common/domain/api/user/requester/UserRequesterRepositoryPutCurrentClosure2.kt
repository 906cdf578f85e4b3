/*
 * Updates the current user and returns an ApiResult<Unit>. The user is mapped to a request DTO and
 * turned into a JSON body first, then repository.executeApiCallVoid wraps the PUT call made with
 * that body.
 */
package velrato.android.common.domain.api.user.requester

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.user.User
import kotlinx.coroutines.CoroutineScope

internal class UserRequesterRepositoryPutCurrentClosure2(
    private val repository: UserRequesterRepository,
    private val user: User
) : suspend (CoroutineScope) -> ApiResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> {
        // Mapping and body creation run eagerly, before executeApiCallVoid is called, not inside
        // the lambda handed to it.
        val jsonRequestBody = repository.createJsonRequestBody(repository.userMapper.mapToRequestBodyDTO(user))
        return repository.executeApiCallVoid {
            repository.retrofitApiClient.getUserCurrentApiClient().putUserCurrent(jsonRequestBody)
        }
    }
}
