package velrato.android.features.progress.domain.db.bodymetric

import kotlinx.coroutines.CoroutineScope

/** Stubbed coroutine body; construction and every call throw. */
internal class BodyMetricDataMapperDeleteByRemoteIdClosure : suspend (CoroutineScope) -> Int {
    init {
        throw NullPointerException()
    }

    /**
     * Every invoke throws NullPointerException, so this type cannot serve as a working coroutine
     * body.
     */
    override suspend fun invoke(scope: CoroutineScope): Int {
        throw NullPointerException()
    }
}
