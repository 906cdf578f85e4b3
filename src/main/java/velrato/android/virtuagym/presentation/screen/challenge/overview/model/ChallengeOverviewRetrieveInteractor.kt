/*
 * Fetches one page of challenges matching a query, scoped to the user's club and effective user,
 * and wraps each result as a ChallengeItem. Both dependencies are field-injected, so they must be
 * set before searchChallenges runs.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ChallengeOverviewRetrieveInteractor @Inject constructor() {

    @Inject lateinit var challengeRequester: ChallengeRequester
    @Inject lateinit var userDetails: UserDetails

    suspend fun searchChallenges(query: String, page: Int): List<ChallengeItem> {
        val challenges = challengeRequester.getByQuery(
            query,
            page,
            userDetails.getClubId(),
            userDetails.effectiveUserId,
            25
        )
        // Every result here gets showJoinedState true, while the presenter's history rows use
        // false.
        return challenges.map {
            ChallengeItem(
                challenge = it,
                showJoinedState = true
            )
        }
    }
}
