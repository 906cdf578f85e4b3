/*
 * Hands the subscriber to the task's download for the selected coach client. Anything the download
 * throws is recorded through Logger and not passed to onError, and success is then reported with
 * the value 0.
 */
package velrato.android.virtuagym.domain.sync.task.coach.planinstance

import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

internal class CoachClientPlanInstanceSyncTaskSyncClosure(
    private val task: CoachClientPlanInstanceSyncTask,
    private val subscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task.downloadPlanInstancesForSelectedCoachClient(subscriber)
        } catch (t: Throwable) {
            Logger.recordException(t)
        }

        // Always report success so the sync chain continues
        subscriber.onSuccess(0)
    }
}
