package velrato.android.virtuagym.domain.sync.task.habit

import kotlinx.coroutines.CoroutineScope
import velrato.android.virtuagym.domain.sync.task.habit.executeSync as executeHabitsSync

internal class HabitSyncTaskExecuteSyncClosure(
    private val task: HabitSyncTask
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the suspending executeSync extension (HabitSyncTaskExecuteSync.kt), not SyncTask's member
     * of the same name. Exceptions are not caught here, so a failed sync reaches the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        task.executeHabitsSync()
    }
}
