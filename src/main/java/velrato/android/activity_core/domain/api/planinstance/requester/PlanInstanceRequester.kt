/*
 * Fetches plan instances from the server and asks it to delete them, going through the injected
 * ActivityCoreApiClient. get() calls executeGetApiRequest, which asks only for instances changed
 * since the last plan instance sync timestamp. It then maps the response with the injected
 * PlanInstanceMapper into PlanInstance models. Both injected fields must be set before any call,
 * or lateinit access throws.
 */
package velrato.android.activity_core.domain.api.planinstance.requester

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.planinstance.response.PlanInstanceGetResponse
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import javax.inject.Inject
import retrofit2.Response

open class PlanInstanceRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var mapper: PlanInstanceMapper

    @Inject
    lateinit var activityCoreApiClient: ActivityCoreApiClient

    /**
     * The stored sync timestamp is converted to seconds before it is sent as the updated-after
     * filter. The two other query arguments are passed as null.
     */
    open suspend fun executeGetApiRequest(): Response<PlanInstanceGetResponse>? {
        val updatedAfter = CommonSyncTimestampTracker.getSyncTimestamp(
                CommonSyncTimestampTracker.Options.PLAN_INSTANCE
        ).toSeconds()

        return activityCoreApiClient.planInstanceApiClient.get(
                updatedAfter, null, null
        )
    }

    /**
     * Asks the server to delete the plan instance with this remote id.
     */
    suspend fun sendDeleted(remoteId: Long): Response<Void> =
        activityCoreApiClient.planInstanceApiClient.delete(remoteId, VelratoAppBase.prefs.getActAsClubId())

    /**
     * A null response short-circuits to an empty list. Otherwise the response list is converted
     * entry by entry with the mapper.
     */
    suspend fun get(): List<PlanInstance> {
        val planInstancesResponse = executeGetApiRequest() ?: return emptyList()
        return planInstancesResponse.mapResponseList(mapper)
    }
}
