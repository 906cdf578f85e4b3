/*
 * Fetches a coach client's plan instances changed since that member's last plan-instance sync,
 * sending the client's user id and club id. coachClient must be assigned before
 * executeGetApiRequest runs, and memberId must be non-null. Unlike the other coach-client
 * requesters, userId is passed on without a null check.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.activity_core.domain.api.planinstance.client.PlanInstanceApiClient
import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.api.planinstance.response.PlanInstanceGetResponse
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker

import javax.inject.Inject

import retrofit2.Response

/**
 * Requester class for getting the [PlanInstance] for any given coach member.
 */
class CoachClientPlanInstanceRequester @Inject constructor() : PlanInstanceRequester() {

    lateinit var coachClient: CoachClient

    override suspend fun executeGetApiRequest(): Response<PlanInstanceGetResponse>? {
        val club_member_id = coachClient.memberId!!
        // The tracker's PLAN_INSTANCE timestamp for this member is sent as seconds.
        val lastSync = CoachClientSyncTimestampTracker
                .getMemberTimestamp(CoachClientSyncTimestampTracker.Options.PLAN_INSTANCE, club_member_id)
                .toSeconds()
        // The inherited lazyThirdClient value is cast to PlanInstanceApiClient before the call.
        val planInstanceApiClient = activityCoreApiClient.lazyThirdClient.value as PlanInstanceApiClient

        // userId goes through as it is, so a null user id reaches get unchanged.
        return planInstanceApiClient.get(lastSync, coachClient.userId, coachClient.clubId)
    }
}
