/*
 * Loads challenges from the challenges API client, running each call on the IO dispatcher and
 * turning responses into domain models through the injected mapper. A lookup by id maps the result
 * in the response body directly, while search and joined-list calls map whole response lists. Both
 * injected fields must be set before any method runs.
 */
package velrato.android.virtuagym.domain.api.challenge

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.extensions.mapResponseList
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var challengeMapper: ChallengeMapper

    @Inject
    lateinit var fitnessApiClient: FitnessApiClient

    companion object {}

    suspend fun getById(
        userId: Int,
        challengeId: Long,
        clubId: Long,
    ) = withContext(Dispatchers.IO) {
        // Arguments go in the order challengeId, userId, clubId, which differs from this method's
        // parameter order.
        val response = fitnessApiClient.challengesApiClient
            .getById(
                challengeId,
                userId,
                clubId,
            )
        // The non-null assertion throws NullPointerException when the response has no body, so
        // this call fails instead of returning null.
        challengeMapper.fromJsonModel(response.body()!!.result)
    }

    suspend fun getByQuery(
        query: String,
        offset: Int,
        userId: Long,
        clubId: Int,
        limit: Int,
    ) = withContext(Dispatchers.IO) {
        // The client takes clubId first and the query last, a different order from this method's
        // parameters.
        val response = fitnessApiClient.challengesApiClient
            .getBySearchQuery(
                clubId,
                userId,
                offset,
                limit,
                query,
            )
        response.mapResponseList(challengeMapper)
    }

    suspend fun getJoinedForLoggedInUser(
        loggedInUserId: Int,
        query: String,
    ) = withContext(Dispatchers.IO) {
        // A fixed value of 250 is passed between the user id and the query, and callers cannot
        // change it.
        val response = fitnessApiClient.challengesApiClient
            .getJoinedForLoggedInUser(
                loggedInUserId,
                250,
                query,
            )
        response.mapResponseList(challengeMapper)
    }

    suspend fun getJoinedForOtherUser(
        clubId: Int,
        userId: Long,
        query: String,
    ) = withContext(Dispatchers.IO) {
        // This variant also needs the club id, passes the same fixed 250, and maps the list the
        // same way as the logged-in variant.
        val response = fitnessApiClient.challengesApiClient
            .getJoinedForOtherUser(
                clubId,
                userId,
                250,
                query,
            )
        response.mapResponseList(challengeMapper)
    }
}
