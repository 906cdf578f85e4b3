/*
 * Loads leaderboard entries from the fitpoints API client. It returns either a list for a whole
 * leaderboard or a single entry for one user. The JSON models are turned into LeaderboardEntry
 * objects by the base class helpers and the mapper this class returns. retrofitApiClient is
 * field-injected and must be set before either call.
 */
package velrato.android.features.fitpoints.domain.api

import velrato.android.features.fitpoints.domain.model.LeaderboardEntryMapper
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V2ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.fitpoints.jsonmodel.LeaderboardEntryJsonModel
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry
import javax.inject.Inject

class LeaderboardApiRepository @Inject constructor() : V2ApiRepository<LeaderboardEntryJsonModel, LeaderboardEntry>() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    suspend fun getLeaderboardEntries(
        clubId: Int,
        userId: Long,
        leaderboardId: String,
    ) = executeAndMapList {
        // A userId of 0 is sent as 1. For example, getLeaderboardEntries(clubId, 0L, id) requests
        // user 1, while 42L is passed through unchanged.
        val userIdOrDefault = if (userId == 0L) {
            1L
        } else {
            userId
        }
        // The arguments go in the order user, leaderboard, club, followed by a fixed 50.
        retrofitApiClient.getFitpointsApiClient().getLeaderboard(userIdOrDefault, leaderboardId, clubId, 50)
    }

    /**
     * Unlike getLeaderboardEntries, clubId is a Long here and userId is passed through without the
     * 0 substitution.
     */
    suspend fun getUserLeaderboardEntry(
        userId: Long,
        leaderboardId: String,
        clubId: Long,
    ): ApiResult<LeaderboardEntry?> = executeAndMapListToSingleResult {
        retrofitApiClient.getFitpointsApiClient().getUserLeaderboardEntry(userId, leaderboardId, clubId)
    }
    /**
     * Returns LeaderboardEntryMapper, the mapper from LeaderboardEntryJsonModel to
     * LeaderboardEntry for this repository's type pair.
     */
    override fun getMapper(): Mapper.JsonModelMapper<LeaderboardEntryJsonModel, LeaderboardEntry> = LeaderboardEntryMapper

    companion object{
    }
}
