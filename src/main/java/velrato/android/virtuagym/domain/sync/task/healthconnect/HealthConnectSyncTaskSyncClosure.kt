package velrato.android.virtuagym.domain.sync.task.healthconnect

import kotlinx.coroutines.CoroutineScope

internal class HealthConnectSyncTaskSyncClosure(
    private val task: HealthConnectSyncTask
) : suspend (CoroutineScope) -> Unit {

    /**
     * Exceptions are not caught here, so a failed sync reaches the caller of this closure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        task.sync()
    }
}
