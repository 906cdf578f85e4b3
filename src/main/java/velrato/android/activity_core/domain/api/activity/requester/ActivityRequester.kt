/*
 * Downloads activity records changed since the last activity sync and maps them to domain objects,
 * and sends single or batched creates, updates and deletes for the current club. A download runs
 * from getAllByPagination through getNextPage and getActivities to fetchActivities. Each request
 * asks for 500 records, and paging goes on while a page comes back full. The write calls read the
 * user's metric or imperial preference at call time and send the matching unit initials. The
 * injected fields must be set before any method runs.
 */
package velrato.android.activity_core.domain.api.activity.requester

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonBatchDeleteActivity
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonBatchDeleteRequestBody
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonBatchRequestBody
import velrato.android.activity_core.domain.api.activity.response.ActivityDeleteBatchResponse
import velrato.android.activity_core.domain.api.activity.response.ActivityGetResponse
import velrato.android.activity_core.domain.api.activity.response.ActivityPutBatchResponse
import velrato.android.activity_core.domain.api.activity.response.ActivityPutResponse
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The class and fetchActivities are open, so a subclass can replace the network fetch while
 * keeping the paging and mapping logic.
 */
open class ActivityRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var mapper: ActivityMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activityCoreApiClient: ActivityCoreApiClient

    suspend fun getAllByPagination(): List<Activity> {
        // Paging starts at page 1, not at DEFAULT_PAGE, with a fresh list that getNextPage fills
        // in place.
        val page = getNextPage(mutableListOf(), 1)

        // Large results are mapped in parallel chunks of 100, smaller ones in one go.
        return if (page.size > 5 * 100) {
            // With 1,230 models this makes 13 chunks, 12 of 100 and one of 30, each handed to the
            // closure built on this requester. Exactly 500 models take the single-call branch
            // below.
            page.chunked(100).mapNotNullParallel(ActivityRequesterGetAllByPaginationClosure(this)).flatten()
        } else {
            mapper.fromJsonModels(page)
        }
    }

    suspend fun delete(activity: Activity): Response<Void> {
        return withContext(Dispatchers.IO) {
            val activityUserId = activity.userId
            // The activity's user id is sent only when it is positive and the user has coaching
            // features. Otherwise null goes out, so the delete falls back to the caller's own
            // scope.
            val userId = if (activityUserId != null && activityUserId > 0 && userDetails.hasCoachingFeatures()) {
                activity.userId.toString()
            } else {
                null
            }
            // remoteId must be set; an activity that was never uploaded throws here before any
            // request.
            activityCoreApiClient.activityApiClient.delete(activity.remoteId!!, userDetails.clubId, userId)
        }
    }

    suspend fun deleteAsBatch(activities: List<Activity>): Response<ActivityDeleteBatchResponse> {
        return withContext(Dispatchers.IO) {
            val activityIdList = activities.map {
                // Every activity needs remoteId, clientId and userId. One null among them throws
                // before the request is sent, so nothing in the batch is deleted.
                ActivityJsonBatchDeleteActivity(it.remoteId!!, it.clientId!!, it.userId!!)
            }
            activityCoreApiClient.activityApiClient.deleteBatch(
                userDetails.clubId,
                ActivityJsonBatchDeleteRequestBody(activityIdList)
            )
        }
    }

    suspend fun putUnsynced(activity: Activity): Response<ActivityPutResponse> {
        return withContext(Dispatchers.IO) {
            // The units come from the preferences at the time of the call, so the server reads the
            // values in the units the user currently uses.
            val distanceUnit = if (VelratoAppBase.prefs.usesMetricDistance()) {
                DistanceUnit.KM
            } else {
                DistanceUnit.MILES
            }
            val weightUnit = if (VelratoAppBase.prefs.usesMetricWeight()) {
                WeightUnit.KG
            } else {
                WeightUnit.LBS
            }
            activityCoreApiClient.activityApiClient.putUnsynced(
                distanceUnit.initial,
                weightUnit.initial,
                userDetails.clubId,
                ActivityMapper.toJsonRequestBody(activity)
            )
        }
    }

    suspend fun putAsBatch(activities: List<Activity>): Response<ActivityPutBatchResponse> {
        return withContext(Dispatchers.IO) {
            val distanceUnit = if (VelratoAppBase.prefs.usesMetricDistance()) {
                DistanceUnit.KM
            } else {
                DistanceUnit.MILES
            }
            val weightUnit = if (VelratoAppBase.prefs.usesMetricWeight()) {
                WeightUnit.KG
            } else {
                WeightUnit.LBS
            }
            // All activities share the one unit pair chosen above and go out in a single request.
            val jsonRequestBodies = activities.map {
                ActivityMapper.toJsonRequestBody(it)
            }
            activityCoreApiClient.activityApiClient.putBatch(
                distanceUnit.initial,
                weightUnit.initial,
                userDetails.clubId,
                ActivityJsonBatchRequestBody(jsonRequestBodies)
            )
        }
    }

    /**
     * Recursion depth equals the number of pages. An exception on any page propagates, and the
     * pages fetched so far never reach the caller.
     */
    suspend fun getNextPage(
        accumulator: MutableList<ActivityJsonModel>,
        currentPage: Int
    ): MutableList<ActivityJsonModel> {
        val (result, hasNextPage) = getActivities(currentPage)

        // The same list is filled and returned, so callers must not reuse it for another download.
        accumulator.addAll(result)
        return if (!hasNextPage) {
            accumulator
        } else {
            getNextPage(accumulator, currentPage + 1)
        }
    }

    open suspend fun fetchActivities(page: Int): Response<ActivityGetResponse> {
        // The stored sync timestamp is converted to seconds, which limits the results to records
        // changed since then. The page size 500 must match the check in getActivities.
        val lastSynced = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY).toSeconds()
        return activityCoreApiClient.activityApiClient.get(lastSynced, 500, page)
    }

    suspend fun putUpdated(activity: Activity): Response<Void> {
        return withContext(Dispatchers.IO) {
            val distanceUnit = if (VelratoAppBase.prefs.usesMetricDistance()) {
                DistanceUnit.KM
            } else {
                DistanceUnit.MILES
            }
            val weightUnit = if (VelratoAppBase.prefs.usesMetricWeight()) {
                WeightUnit.KG
            } else {
                WeightUnit.LBS
            }
            activityCoreApiClient.activityApiClient.putUpdated(
                activity.remoteId!!,
                distanceUnit.initial,
                weightUnit.initial,
                userDetails.clubId,
                ActivityMapper.toJsonRequestBody(activity)
            )
        }
    }

    /**
     * Returns the page's models together with whether another page should be requested.
     */
    suspend fun getActivities(page: Int): Pair<List<ActivityJsonModel>, Boolean> {
        val emptyPage = Pair<List<ActivityJsonModel>, Boolean>(listOf(), false)

        var response: Response<ActivityGetResponse>? = null
        try {
            response = fetchActivities(page)
        } catch (e: Throwable) {
            // The error is recorded and then rethrown, so logging does not swallow the failure.
            Logger.recordException(e)
            throw e
        }

        // A thrown error or a non-2xx status fails the whole download, so the caller keeps its
        // sync timestamp and asks again next time; an empty body counts as an empty last page.
        if (response == null || !response.isSuccessful) {
            throw V0ApiRepository.VirtuagymApiException(response?.message(), response?.code())
        }

        val body = response.body()
        if (body == null) {
            return emptyPage
        }

        val result = body.result
        // A full page means there may be more. With exactly 1,000 records, pages 1 and 2 are full,
        // page 3 returns 0 records, and the paging stops.
        val hasNextPage = body.result_count == 500

        return Pair(result, hasNextPage)
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
