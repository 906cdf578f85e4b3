/*
 * Pulls activity definitions from three remote sources (platform, club and personal) and writes
 * them to local storage through the data mapper, as a non-batch sync task. Each source is queried
 * with its own stored sync timestamp, converted to seconds, and has its own tracker key. The three
 * fetches run concurrently on the IO dispatcher, and the call returns only once all have finished.
 * A source's timestamp is advanced and its data inserted only when its call returns a success.
 */
package velrato.android.activity_core.domain.sync.activitydefinition

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.api.activitydefinition.ActivityDefinitionApiRepository
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ActivityDefinitionSyncTask @Inject constructor() : SyncTask<ActivityDefinition>() {

    @Inject
    lateinit var syncInteractor: ActivityDefinitionSyncInteractor

    @Inject
    lateinit var dataMapper: ActivityDefinitionDataMapper

    @Inject
    lateinit var apiRepository: ActivityDefinitionApiRepository

    override fun isBatchSync(): Boolean = false

    override fun getInteractor(): ActivityDefinitionSyncInteractor = syncInteractor

    // Platform, club and personal definitions are fetched in parallel.
    override suspend fun getRemoteChanges(page: Int) {
        // withContext waits for all three children; if one throws, the others are cancelled and
        // the exception propagates from here.
        withContext(Dispatchers.IO) {
            listOf(
                async { retrievePlatformActivityDefinitions() },
                async { retrieveClubActivityDefinitions() },
                async { retrieveMineActivityDefinitions() }
            ).awaitAll()
        }
    }

    private suspend fun retrieveClubActivityDefinitions() {
        // The time is captured before the request, so changes made on the server while it is in
        // flight fall after the stored timestamp: a request started at 1000 ms stores 1 s, so a
        // change at 1500 ms is fetched on the next run.
        val currentTime = ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory)
        val clubResult = apiRepository.getClub(
            CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB).toSeconds()
        )
        // Any non-success result leaves the stored timestamp unchanged, so the next run asks again
        // from the same point.
        if (clubResult is ApiResult.Success) {
            CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB, Timestamp.Factory.fromMillis(currentTime))
            dataMapper.insertAll(clubResult.data)
        }
    }

    private suspend fun retrieveMineActivityDefinitions() {
        // Same capture-before-request ordering as the club fetch.
        val currentTime = ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory)
        val mineResult = apiRepository.getMine(
            CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_MINE).toSeconds()
        )
        if (mineResult is ApiResult.Success) {
            CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_MINE, Timestamp.Factory.fromMillis(currentTime))
            dataMapper.insertAll(mineResult.data)
        }
    }

    private suspend fun retrievePlatformActivityDefinitions() {
        val currentTime = ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory)
        val platformResult = apiRepository.getPlatform(
            CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION).toSeconds()
        )
        if (platformResult is ApiResult.Success) {
            // Uses its own tracker key, so a failure in the club or personal fetch does not hold
            // back this timestamp.
            CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION, Timestamp.Factory.fromMillis(currentTime))
            dataMapper.insertAll(platformResult.data)
        }
    }
}
