/*
 * Pushes locally changed plan instances to the server as an RxJava Single source that emits a
 * Number. On subscription it loads the instances that are dirty and not deleted. For each one it
 * builds a JSON body and sends a PUT to the instance's remote id, running the sends through
 * forEachParallel. It marks each instance clean once its request has completed. The outcome goes
 * to the subscriber through the shared success-logging and sync-error callbacks.
 */
package velrato.android.activity_core.domain.sync.planinstance

import velrato.android.activity_core.domain.api.planinstance.request.PlanInstanceApiRequestPut
import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.await
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.common.extensions.forEachParallel
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

/**
 * The dependencies are lateinit fields filled by member injection, so an injector must set them
 * before call runs; reading one earlier throws.
 */
class SendUpdatedPlanInstances @Inject constructor() : Single.OnSubscribe<Number> {

    @Inject
    lateinit var repository: PlanInstanceRepository

    @Inject
    lateinit var dataMapper: PlanInstanceDataMapper

    @Inject
    lateinit var requester: PlanInstanceRequester

    override fun call(singleSubscriber: SingleSubscriber<in Number>) {
        val onSuccessLogTime = OnSuccessLogTime<Number>(singleSubscriber, "updated plan instance synced")
        val onSyncError = OnSyncError(singleSubscriber)

        // runBlocking holds the subscribing thread until the whole block below has finished, so
        // the subscriber is signalled only after all work ends.
        runBlocking {
            try {
                repository.findDirtyNotDeleted().forEachParallel {
                    val body = PlanInstanceMapper.buildJsonRequestBody(it)
                    // The !! throws for an instance without a remote id, and the catch below
                    // reports that as a sync error.
                    val requestPut = PlanInstanceApiRequestPut(body, it.remoteId!!)
                    requester.executeApiRequest(requestPut).await()
                    // Each instance is marked clean only after its own request has been awaited,
                    // so a failed request leaves that instance dirty for a later run.
                    PlanInstanceDataMapper.markClean(it)
                }
                onSuccessLogTime.call()
            } catch (t: Throwable) {
                // Any throwable from loading, sending or marking is logged first and then handed
                // to the subscriber as the error result.
                Logger.recordException(t)
                onSyncError.call(t)
            }
        }
    }
}
