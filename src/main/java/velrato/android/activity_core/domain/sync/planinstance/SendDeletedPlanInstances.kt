/*
 * Sends plan instances marked as deleted to the server, as an RxJava Single source that blocks the
 * subscribing thread on a coroutine until the work ends. Each deleted record from the repository
 * is sent in parallel. When the server accepts a record, the record is removed locally, along with
 * its undone activities. The outcome is then passed to the subscriber through the shared sync
 * success or error helpers.
 */
package velrato.android.activity_core.domain.sync.planinstance

import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.DeleteUndoneActivitiesByPlanInstance
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.db.planinstance.operation.DeletePlanInstancesByLocalId
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.forEachParallel
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class SendDeletedPlanInstances @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var repository: PlanInstanceRepository

    @Inject
    lateinit var requester: PlanInstanceRequester

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                val deleted = repository.findDeleted()
                deleted.forEachParallel {
                    // A record with a null remoteId throws here instead of being sent.
                    val response = requester.sendDeleted(it.remoteId!!)

                    // When the response is not successful, the record is kept in the local db.
                    if (response.raw().isSuccessful) {
                        // Remove the plan instance from the local db as soon as the server receives it.
                        DeletePlanInstancesByLocalId(listOf(it)).executeSuspend()
                        val deleteUndoneActivities = DeleteUndoneActivitiesByPlanInstance(it)
                        deleteUndoneActivities.executeSuspend()
                    }
                }
                // Reached once the parallel loop returns, even if some responses were
                // unsuccessful.
                OnSuccessLogTime<Any>(singleSubscriber, "deleted plan instances deleted").call()
            } catch (throwable: Throwable) {
                OnSyncError(singleSubscriber).call(throwable)
            }
        }
    }
}
