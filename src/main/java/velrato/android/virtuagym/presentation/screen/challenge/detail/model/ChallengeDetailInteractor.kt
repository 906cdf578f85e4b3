/*
 * Sends the current user's request to join or leave a challenge through the challenge API client.
 * The user id and club id come from the injected user details, so injection must finish before any
 * call.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.challenge.requestbody.ChallengeJoinRequestBody
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ChallengeDetailInteractor @Inject constructor() {

    @Inject
    lateinit var challengeRequester: ChallengeRequester

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var apiClient: RetrofitApiClient

    /**
     * The join flag goes into the request body as 1 for join and 0 for leave. The suspend call's
     * result is returned as is.
     */
    suspend fun joinChallenge(challengeId: Long, join: Boolean) = apiClient.challengeApiClient.joinChallenge(
        challengeId = challengeId,
        userId = userDetails.effectiveUserId,
        clubId = userDetails.getClubId(),
        body = ChallengeJoinRequestBody(if (join) 1 else 0)
    )
}
