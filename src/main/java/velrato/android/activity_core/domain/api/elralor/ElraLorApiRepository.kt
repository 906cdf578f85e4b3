/*
 * Fetches plan definitions of several scopes from the remote API and maps their JSON models into
 * ElraLor domain objects. Each list method reads a per-scope sync timestamp from
 * CommonSyncTimestampTracker, converts it to seconds, sends it as the sync-from value, and runs on
 * Dispatchers.IO. The club, content-club, mine and platform lists go through the inherited
 * getAllByPaginationV0 with a page size of 150. The used list is a single request, and a single
 * plan comes through executeAndMapListToSingleResult. The mapper, API client and user details are
 * injected fields that must be set before any call.
 */
package velrato.android.activity_core.domain.api.elralor

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.math.max

/**
 * The constructor takes nothing and dependencies arrive by field injection, so touching a lateinit
 * field before injection throws UninitializedPropertyAccessException.
 */
class ElraLorApiRepository @Inject constructor() : V0ApiRepository<ElraLorJsonModel, ElraLor>() {

    @Inject
    lateinit var elraLorMapper: ElraLorMapper

    @Inject
    lateinit var activityCoreApiClient: ActivityCoreApiClient
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Handed to the pagination helper, which passes a page size back into each page lambda.
     */
    private val pageSize = 150

    override fun getMapper(): Mapper.JsonModelMapper<ElraLorJsonModel, ElraLor> = elraLorMapper

    suspend fun getClub(): List<ElraLor> = withContext(Dispatchers.IO) {
        // Staff plans are excluded (flag 1) unless the user has coaching features, in which case 0
        // is sent.
        val subscriptionTimestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB).toSeconds()
        // Pages of 150 are requested, starting from the page key the pagination helper supplies,
        // and are mapped through elraLorMapper once all pages are collected.
        getAllByPaginationV0(
            pageSize,
            { pageKey: Int, pageSize: Int ->
                activityCoreApiClient.elraLorApiClient.getClub(
                    subscriptionTimestamp,
                    pageSize,
                    pageKey,
                    "mine",
                    null,
                    if (userDetails.hasCoachingFeatures()) 0 else 1
                )
            }
        ).let { getMapper().fromJsonModels(it) }
    }

    suspend fun getFromContentClub(contentClubId: Long, subscribedClubId: Long): List<ElraLor> = withContext(Dispatchers.IO) {
        // The timestamp is keyed by subscribedClubId, so each subscribed club keeps its own
        // timestamp.
        val subscriptionTimestamp = CommonSyncTimestampTracker
            .getTimestamp(
                CommonSyncTimestampTracker.Options.PLAN_DEFINITION_SUBSCRIBED_CLUB,
                subscribedClubId
            ).toSeconds()

        getAllByPaginationV0(
            pageSize,
            { pageKey: Int, pageSize: Int ->
                activityCoreApiClient
                    .elraLorApiClient
                    .getClub(
                        syncFrom = subscriptionTimestamp,
                        maxResults = pageSize,
                        page = pageKey,
                        clubId = contentClubId.toString(),
                        contentClubId = subscribedClubId,
                        excludeStaffPlans = if (userDetails.hasCoachingFeatures()) 0 else 1
                    )
            }
        ).let { getMapper().fromJsonModels(it) }
    }

    suspend fun getMine() = withContext(Dispatchers.IO) {
        val subscriptionTimestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE).toSeconds()
        // Page requests are built by a separate closure that is given this repository and the
        // timestamp.
        getAllByPaginationV0(
            pageSize,
            ElraLorApiRepositoryGetMinePageClosure(this@ElraLorApiRepository, subscriptionTimestamp)
        ).let { getMapper().fromJsonModels(it) }
    }

    /**
     * Unlike the list methods, this one does not switch to Dispatchers.IO itself.
     */
    suspend fun getElraLor(planId: Long): ApiResult<ElraLor> = executeAndMapListToSingleResult {
        activityCoreApiClient.elraLorApiClient.getPlanDetails(planId)
    }

    suspend fun getPlatform() = withContext(Dispatchers.IO) {
        val subscriptionTimestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION).toSeconds()
        getAllByPaginationV0(
            pageSize,
            ElraLorApiRepositoryGetPlatformPageClosure(this@ElraLorApiRepository, subscriptionTimestamp)
        ).let { getMapper().fromJsonModels(it) }
    }

    suspend fun getUsed() = withContext(Dispatchers.IO) {
        val subscriptionTimestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_USED).toSeconds()
        // This is one unpaginated request, and max keeps the sent timestamp at least 1, so a
        // stored 0 is sent as 1.
        activityCoreApiClient.elraLorApiClient.getUsed(
            max(1L, subscriptionTimestamp),
            1,
        ).mapResponseList(getMapper())
    }
}
