/*
 * Finds the selected coach client and, when it has a user id, lets the task run its request;
 * otherwise it reports 0L straight away. A failure in either the lookup or the request is logged
 * and passed to onError.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric

import velrato.android.common.extensions.await
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

internal class CoachClientBodyMetricSyncTaskSyncClosure(
    private val task: CoachClientBodyMetricSyncTask,
    private val subscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val selectedCoachClient = task.coachClientRepository.findSelected().await()

            if (selectedCoachClient != null && selectedCoachClient.hasUserId()) {
                // This path does not complete the subscriber here; the subscriber is handed to the
                // task.
                task.executeRequestForCoachClient(selectedCoachClient, subscriber)
            } else {
                subscriber.onSuccess(0L)
            }
        } catch (e: Throwable) {
            Logger.recordException(e)
            subscriber.onError(e)
        }
    }
}
