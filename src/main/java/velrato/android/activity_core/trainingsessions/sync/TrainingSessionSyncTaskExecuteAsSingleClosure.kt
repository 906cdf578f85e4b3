package velrato.android.activity_core.trainingsessions.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the sync block handed to executeAsSingle.
 */
internal class TrainingSessionSyncTaskExecuteAsSingleClosure(
    val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored; only the block itself runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
