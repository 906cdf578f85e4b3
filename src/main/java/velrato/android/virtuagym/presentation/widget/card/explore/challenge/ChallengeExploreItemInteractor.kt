/*
 * Picks which challenges the explore card suggests. The requester and user details injected here
 * are read by the presenter to run the fetch, and filterChallenges trims what comes back.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.model.challenge.Challenge
import javax.inject.Inject
import kotlin.math.min

@StabilityInferred(parameters = 0)
class ChallengeExploreItemInteractor @Inject constructor() {

    @Inject
    lateinit var challengeRequester: ChallengeRequester

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Returns an empty list unchanged. Otherwise it shuffles, drops personal and joined
     * challenges, and keeps at most 20. For example, 30 fetched with 5 joined leaves 25, from
     * which a random 20 remain.
     */
    fun filterChallenges(challenges: List<Challenge>): List<Challenge> {
        return if (challenges.isEmpty()) {
            challenges
        } else {
            challenges
                .shuffled()
                .filter { challenge: Challenge -> !challenge.isPersonal }
                .filter { challenge: Challenge -> !challenge.joined }
                .take(
                    min(
                        a = 20,
                        b = challenges.size
                    )
                )

        }
    }
}
