/*
 * Bridges a suspending download to an Rx single subscriber. Errors are only recorded through
 * Logger and never sent to onError, so anything waiting on the single cannot tell a failed
 * download from a good one.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity

import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

// Downloads the selected client's activities and always reports success to the subscriber
internal class CoachClientActivitySyncTaskSyncClosure(
    private val task: CoachClientActivitySyncTask,
    private val subscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task.downloadActivitiesSelectedCoachClient()
        } catch (throwable: Throwable) {
            Logger.recordException(throwable)
        }
        subscriber.onSuccess(0)
    }
}
