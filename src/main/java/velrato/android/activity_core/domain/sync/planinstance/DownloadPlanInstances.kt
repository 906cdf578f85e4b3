/*
 * Fetches plan instances from the requester and writes them to the local database, as the Rx
 * source of a Single. Entries flagged deleted are removed by remote id, and the others are
 * inserted. The two writes run concurrently inside a blocking coroutine scope. The fetch finishes
 * before any write starts, and the success action runs only after both writes have completed. Any
 * throwable along the way is passed to OnSyncError.
 */
package velrato.android.activity_core.domain.sync.planinstance

import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.operation.DeletePlanInstancesByRemoteId
import velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import rx.functions.Action1
import javax.inject.Inject

open class DownloadPlanInstances @Inject constructor() :
    Single.OnSubscribe<Long> {

    @Inject lateinit var requester: PlanInstanceRequester
    @Inject lateinit var dataMapper: PlanInstanceDataMapper

    /**
     * This is a suspend call, invoked from inside runBlocking in call. It is open so that a
     * subclass can replace where the list comes from.
     */
    open suspend fun getPlanInstances(): List<PlanInstance> = requester.get()

    /**
     * Builds the success action for the given subscriber, using the plan instance tracker option
     * and a log message. A new action is built on each call.
     */
    open fun createSyncTimestampAction(singleSubscriber: SingleSubscriber<in Long>): OnSuccessLogTime<Any> = CommonOnSuccessUpdateSyncTimestamp(
        singleSubscriber,
        "plan instances downloaded",
        CommonSyncTimestampTracker.Options.PLAN_INSTANCE
    )

    fun insertOrDeletePlanInstances(planInstances: List<PlanInstance>) {
        // Blocks the calling thread until both writes have finished, so call only moves on to the
        // success action once the database reflects the whole download.
        runBlocking {

            // Split into the ones to be inserted and the ones to be deleted.
            val planInstancesToInsert: MutableList<PlanInstance> = mutableListOf()
            val planInstancesToDelete: MutableList<PlanInstance> = mutableListOf()
            for (planInstance in planInstances) {
                // For example, three instances with one flagged deleted give one deletion and two
                // inserts. Either list may be empty.
                if (planInstance.deleted) {
                    planInstancesToDelete.add(planInstance)
                } else {
                    planInstancesToInsert.add(planInstance)
                }
            }

            // Execute the deletions and the inserts in parallel.
            val deletionTask = async { DeletePlanInstancesByRemoteId(planInstancesToDelete).executeSuspend() }
            val upsertTask = async { InsertPlanInstances(planInstancesToInsert).executeSuspend() }

            // Both tasks are started before either is awaited, so they overlap. A failure in
            // either one propagates out of runBlocking.
            deletionTask.await()
            upsertTask.await()
        }
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            // This catches Throwable, so request failures and database failures both go to
            // OnSyncError. The success action is skipped in that case.
            try {
                insertOrDeletePlanInstances(getPlanInstances())
                createSyncTimestampAction(singleSubscriber).call()
            } catch (e: Throwable) {
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }
}
