/*
 * Fetches the plan definitions the user owns and applies them locally with insertOrDelete,
 * blocking the calling thread until done. It is one of the two sources merged by
 * DownloadAllUserPlanDefinitions, whose completion callback carries the PLAN_DEFINITION_MINE
 * option for this work.
 */
package velrato.android.activity_core.domain.sync.elralor.download

import velrato.android.activity_core.domain.api.elralor.ElraLorApiRepository
import velrato.android.activity_core.domain.sync.elralor.InsertOrDeletePlanDefinitions
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * Fetches the user's self-owned plan definitions and inserts or deletes them locally.
 */
class DownloadUserMinePlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {
    /**
     * Injected after construction, and must be set before call.
     */
    @Inject
    internal lateinit var elraLorApiRepository: ElraLorApiRepository
    @Inject
    internal lateinit var insertOrDeletePlanDefinitions: InsertOrDeletePlanDefinitions

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                val planDefinitions = elraLorApiRepository.getMine()
                insertOrDeletePlanDefinitions.insertOrDelete(planDefinitions)

                // Passes no timestamp option. The sync time is left to the completion callback of
                // the merged job in DownloadAllUserPlanDefinitions.
                OnSuccessLogTime<Long>(
                    singleSubscriber,
                    "user own plan definitions downloaded"
                ).call()
            } catch (e : Throwable) {
                // This error reaches the merge in DownloadAllUserPlanDefinitions, and that job
                // then skips its completion callback.
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }
}
