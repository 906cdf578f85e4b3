/*
 * Fetches club events for one coached client rather than for the owner id passed in. It inherits
 * the recursive paging of ClubEventRequester and only swaps the request arguments and the sync
 * timestamp source. coachClient must be assigned before either override runs.
 */
package velrato.android.virtuagym.domain.api.clubevent.requester

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.api.clubevent.response.ClubEventGetResponse
import retrofit2.Response
import javax.inject.Inject

class CoachClientClubEventRequester @Inject constructor(): ClubEventRequester() {

    /**
     * Both overrides read this, so calling them before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coachClient: CoachClient

    override suspend fun fetchPage(ownerId: Long, timestamp: Long, pageSize: Int): Response<ClubEventGetResponse> {
        val userId = coachClient.userId!!
        return apiClient.clubEventApiClient.get(
            userId,
            pageSize,
            timestamp,
            userId,
            coachClient.clubId
        )
    }

    override fun getSyncTimestamp(): Timestamp {
        return CoachClientSyncTimestampTracker.getMemberTimestamp(
            CoachClientSyncTimestampTracker.Options.CLUB_EVENT,
            coachClient.memberId!!
        )
    }
}
