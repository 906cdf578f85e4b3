/*
 * Fetches one page of a coach client's activities changed since that member's last activity sync.
 * The request carries the client's user id and club id, plus distance and weight units taken from
 * the app preferences. coachClient must be assigned before fetchActivities runs, and its memberId
 * and userId must be non-null, or the !! throws.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester

import velrato.android.activity_core.domain.api.activity.response.ActivityGetResponse
import retrofit2.Response
import javax.inject.Inject

/**
 * Requester for getting a list of recent activities for any given coach client.
 */
class CoachClientActivityRequester @Inject constructor() : ActivityRequester() {

    lateinit var coachClient: CoachClient

    override suspend fun fetchActivities(page: Int): Response<ActivityGetResponse> {
        val club_member_id = coachClient.memberId!!
        val lastSync = CoachClientSyncTimestampTracker
            .getMemberTimestamp(CoachClientSyncTimestampTracker.Options.ACTIVITY, club_member_id)
            .toSeconds()
        // Only the unit initials are sent: the metric preferences pick KM and KG, otherwise MILES
        // and LBS.
        val distanceUnit = if (VelratoAppBase.prefs.usesMetricDistance()) DistanceUnit.KM.initial else DistanceUnit.MILES.initial
        val weightUnit = if (VelratoAppBase.prefs.usesMetricWeight()) WeightUnit.KG.initial else WeightUnit.LBS.initial
        val apiClient = activityCoreApiClient.activityApiClient
        // The client's user id is what gets passed in the auth token position of get.
        val authToken = coachClient.userId!!
        val clubId = coachClient.clubId

        return apiClient.get(lastSync, 500, page, distanceUnit, weightUnit, authToken, clubId)
    }
}
