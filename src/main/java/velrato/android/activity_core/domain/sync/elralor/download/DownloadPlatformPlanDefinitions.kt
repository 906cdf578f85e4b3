/*
 * Downloads the platform-wide plan definitions, applies them locally with insertOrDelete, and
 * signals the subscriber. runBlocking keeps call on its thread until the fetch and the write are
 * done, and any Throwable becomes an error signal.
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
 * Triggers updating all platform plan definitions.
 */
class DownloadPlatformPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {
    /**
     * Both fields are set by field injection and must be in place before call.
     */
    @Inject
    internal lateinit var elraLorApiRepository: ElraLorApiRepository
    @Inject
    internal lateinit var insertOrDeletePlanDefinitions: InsertOrDeletePlanDefinitions

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                // A throw here skips both the write and the success callback.
                val planDefinitions = elraLorApiRepository.getPlatform()
                insertOrDeletePlanDefinitions.insertOrDelete(planDefinitions)

                // Uses the PLAN_DEFINITION option, which differs from the club, mine and
                // subscribed-club keys used by the other downloads here.
                CommonOnSuccessUpdateSyncTimestamp(
                    singleSubscriber,
                    "platform plan definitions downloaded",
                    CommonSyncTimestampTracker.Options.PLAN_DEFINITION
                ).call()
            } catch (e : Throwable) {
                // Reports failures from the fetch, the write or the success callback.
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }
}
