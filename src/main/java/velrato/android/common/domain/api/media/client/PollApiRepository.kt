/*
 * Sends the votes for one poll through PollApiClient, wrapped in PollPutRequestBody, with the club
 * id from the injected UserDetails. The call runs inside executeApiCallVoid, which yields an
 * ApiResult<Unit>.
 */
package velrato.android.common.domain.api.media.client

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.requestbody.PollPutRequestBody
import javax.inject.Inject

class PollApiRepository @Inject constructor() : V0ApiRepository<JsonModel, Void>() {
    /**
     * Both fields are lateinit, so the injector must set them before putVotes runs; reading either
     * one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun putVotes(votes: List<String>, guid: String): ApiResult<Unit> {
        return executeApiCallVoid {
            (retrofitApiClient.teamApiClient.value as PollApiClient).putVotes(PollPutRequestBody(votes), guid, userDetails.clubId)
        }
    }
}
