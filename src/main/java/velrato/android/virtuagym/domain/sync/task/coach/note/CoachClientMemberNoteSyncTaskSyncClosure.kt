package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

internal class CoachClientMemberNoteSyncTaskSyncClosure(
    private val task: CoachClientMemberNoteSyncTask,
    private val subscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the note sync inside a coroutine scope and reports its outcome to the subscriber.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task.syncCoachClientNotes(subscriber)
        } catch (throwable: Throwable) {
            // The subscriber is completed here when the sync failed; on success the task has
            // completed it (a second onSuccess would count twice in the worker's zip).
            OnSyncError(subscriber).call(throwable)
        }
    }

}
