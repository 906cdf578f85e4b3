/*
 * Fetches club goals for the current user's club from the server, requesting only changes since
 * the last recorded club-goals sync. The work runs on the IO dispatcher, and the inherited
 * executeApiCall wraps the Retrofit call into an ApiResult.
 */
package velrato.android.common.domain.api.clubgoal.repository

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.clubgoal.jsonmodel.ClubGoalJsonModel
import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponse
import velrato.android.common.domain.model.clubgoal.ClubGoal
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class ClubGoalApiRepository @Inject constructor() : V0ApiRepository<ClubGoalJsonModel, ClubGoal>() {
    /**
     * These are field-injected after construction, so reading any of these lateinit properties
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var retrofitApiClient: RetrofitApiClient
    @Inject lateinit var clubGoalMapper: ClubGoalMapper
    @Inject lateinit var userDetails: UserDetails

    suspend fun get(): ApiResult<Response<ClubGoalApiResponse>> {
        return withContext(Dispatchers.IO) {
            val clubId: Long = userDetails.clubId
            // The stored club-goals sync time for this club is converted to whole seconds and sent
            // as a string along with the club id.
            val lastTimeSynced: String = CommonSyncTimestampTracker.get(CommonSyncTimestampTracker.Options.CLUB_GOALS, clubId)
                    .toSeconds().toString()

            executeApiCall {
                retrofitApiClient.clubGoalApiClient.value.getClubGoals(clubId, lastTimeSynced)
            }
        }
    }
}
