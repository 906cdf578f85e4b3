/*
 * Fetches one page of a challenge's ranking on the IO dispatcher and turns each server entry into
 * a leaderboard row. The caller keeps track of paging: it passes the page number and gets back at
 * most PAGE_SIZE rows.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeLeaderboardInteractor @Inject constructor() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * One page (PAGE_SIZE members) of the challenge's ranking of this type, in rank order. A failed
     * request gives an empty page.
     */
    suspend fun getRankedUsers(
        challengeId: Long,
        rankOption: ChallengeLeaderboardRankOption,
        page: Int,
    ): List<ChallengeLeaderboardUserItem> = withContext(Dispatchers.IO) {
        val response = retrofitApiClient.challengeApiClient.getRanking(challengeId, rankOption.technicalName, page, PAGE_SIZE)
        // A non-successful response, a missing body or a missing result all give an empty list, so
        // the caller cannot tell a failure from the end of the ranking. An exception thrown by the
        // call itself is not caught here.
        val rankings = if (response.isSuccessful) response.body()?.result.orEmpty() else emptyList()
        rankings.map {
            ChallengeLeaderboardUserItem(
                userId = it.user_id,
                userName = it.user_displayname,
                imageId = it.user_avatar,
                rank = it.ranking,
                value = it.dif_since_start,
                unit = it.unit,
            )
        }
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
