/*
 * Fetches the club plan definitions, applies them to local storage through insertOrDelete, and
 * reports success or failure to the Rx subscriber. The work runs inside runBlocking, so call holds
 * its thread until the fetch and the write finish.
 */
package velrato.android.activity_core.domain.sync.elralor.download

import velrato.android.activity_core.domain.api.elralor.ElraLorApiRepository
import velrato.android.activity_core.domain.sync.elralor.InsertOrDeletePlanDefinitions
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * Triggers updating all club plan definitions.
 */
class DownloadClubPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {
    /**
     * Injected after construction, and must be set before call runs.
     */
    @Inject
    internal lateinit var elraLorApiRepository: ElraLorApiRepository
    @Inject
    internal lateinit var insertOrDeletePlanDefinitions: InsertOrDeletePlanDefinitions

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // Blocks the subscribing thread, so the subscriber is signalled before call returns.
        runBlocking {
            try {
                val planDefinitions = elraLorApiRepository.getClub()
                insertOrDeletePlanDefinitions.insertOrDelete(planDefinitions)
                // Reached only after the fetch and the write both return, so a failed step never
                // triggers the PLAN_DEFINITION_CLUB success callback.
                CommonOnSuccessUpdateSyncTimestamp(
                    singleSubscriber,
                    "club plan definitions sync task finished",
                    CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB
                ).call()
            } catch (e : Throwable) {
                // Catches any Throwable from the fetch, the write or the success callback, and
                // hands it to the error reporter.
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }
}
